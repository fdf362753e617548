/*
 * Moves a color toward a configured start color by an amount that grows with a delta measured in
 * display-density units. It may also overlay a faint tint, and it keeps the input's alpha.
 * tintIfEnabled applies this only when the feature is enabled and the color matches the configured
 * target.
 */
package ui.tint;

import android.content.Context;
import android.graphics.Color;

import ids.AttrIds;

import colors.NameFormatter;

import graphics.ColorUtils;

import attrs.AttrReader;

public class ThemeColorizer {

    /**
     * Math.round(5.1) is 5. applyTint uses it as the alpha of the tint overlay.
     */
    private static final int SHADOW_OFFSET = (int) Math.round(5.1d);
    private final int startColor;
    private final boolean enabled;
    private final int targetAlpha;
    private final int tintColor;
    private final float density;

    public ThemeColorizer(Context context) {
        this(AttrReader.readBoolean(context, AttrIds.ENABLED, false),
                NameFormatter.readInt(context, AttrIds.START_COLOR, 0),
                NameFormatter.readInt(context, AttrIds.TINT_COLOR, 0),
                NameFormatter.readInt(context, AttrIds.TARGET_ALPHA, 0),
                context.getResources().getDisplayMetrics().density);
    }

    private boolean matchesAlpha(int color) {
        // Forces the color opaque before comparing, so the input's own alpha never affects the
        // match.
        return ColorUtils.setAlpha(color, 255) == this.targetAlpha;
    }

    public float computeScale(float delta) {
        if (this.density <= 0.0f || delta <= 0.0f) {
            return 0.0f;
        }
        // Example: a delta equal to density gives log1p(1) ≈ 0.693, then (0.693 * 4.5 + 2) / 100 ≈
        // 0.051. Any positive delta yields more than 0.02, and the cap of 1 is reached only once
        // the log value exceeds about 21.8.
        float normalized = (float) Math.log1p(delta / this.density);
        return Math.min((normalized * 4.5f + 2.0f) / 100.0f, 1.0f);
    }

    public int applyTint(int color, float delta) {
        float scale = computeScale(delta);
        int originalAlpha = Color.alpha(color);
        int blended = NameFormatter.blend(ColorUtils.setAlpha(color, 255), this.startColor, scale);
        if (scale > 0.0f && this.tintColor != 0) {
            blended = NameFormatter.overlay(blended, ColorUtils.setAlpha(this.tintColor, SHADOW_OFFSET));
        }
        return ColorUtils.setAlpha(blended, originalAlpha);
    }

    public int tintIfEnabled(int color, float delta) {
        if (this.enabled && matchesAlpha(color)) {
            return applyTint(color, delta);
        }
        return color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ThemeColorizer(boolean enabled, int startColor, int tintColor, int targetAlpha, float density) {
        this.enabled = enabled;
        this.startColor = startColor;
        this.tintColor = tintColor;
        this.targetAlpha = targetAlpha;
        this.density = density;
    }
}
