/*
 * Builds a Paint whose color comes from theme attributes and whose alpha is scaled between a
 * minimum and a maximum. fromAttributes reads the color and both bounds, falling back to resource
 * defaults, then constructs the effect. The constructor clamps both bounds into 0 to 1, drops the
 * color's own alpha and starts at fraction 1; callers draw with getPaint and shade with
 * setFraction.
 */
package app.ui.shading;

import app.ui.ids.ColorIds;
import app.ui.ids.FractionIds;
import app.ui.ids.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;

public final class ShadeEffect {

    private final Paint paint;
    private final float minAlpha;
    private final float maxAlpha;
    private float fraction;
    private int alphaValue;

    private ShadeEffect(int color, float maxAlpha, float minAlpha) {
        float minimum = 0f;
        if(maxAlpha > 1f) maxAlpha = 1f;
        if(maxAlpha < 0f) maxAlpha = 0f;
        if(minAlpha > 1f) minAlpha = 1f;
        if(minAlpha < 0f) minAlpha = minimum;
        Paint ordinator = new Paint();
        // Color.rgb rebuilds the color fully opaque, so only setFraction sets the paint's alpha.
        ordinator.setColor(Color.rgb(Color.red(color),
                Color.green(color),
                Color.blue(color)));
        this.paint = ordinator;
        this.maxAlpha = maxAlpha;
        this.minAlpha = minAlpha;
        // Starting at input 1 gives alpha maxAlpha × 255.
        this.setFraction(1f);
    }

    public static ShadeEffect fromAttributes(Context context) {
        TypedArray attrs = context
                .obtainStyledAttributes(StyleableIds.styleableAttributes);
        int color = attrs
                .getColor(StyleableIds.colorAttr,
                        context.getResources()
                                .getColor(ColorIds.colorDefault));
        float maxAlpha = attrs.getFraction(StyleableIds.alphaMaxAttr,
                1, 1, context
                        .getResources().getFraction(
                                FractionIds.fractionMaxDefault,
                                1, 0));
        float minAlpha = attrs.getFraction(StyleableIds.alphaMinAttr,
                1, 1, context
                        .getResources().getFraction(
                                FractionIds.fractionMinDefault,
                                1, 1));
        // Recycled only after every value has been read.
        attrs.recycle();
        return new ShadeEffect(color, maxAlpha, minAlpha);
    }

    public Paint getPaint() {
        return paint;
    }

    public void setFraction(float fraction) {
        // Maps input 0 to 1 onto minAlpha to maxAlpha; with min 0.2, max 0.8 and input 0.5,
        // fraction = 0.2 + 0.5 × 0.6 = 0.5 and alpha = (int) 127.5 = 127. Input is not clamped,
        // and min above max runs the scale in reverse.
        fraction = minAlpha + fraction * (maxAlpha - minAlpha);
        this.fraction = fraction;
        alphaValue = (int) (fraction * 255);
        paint.setAlpha(alphaValue);
    }
}
