/*
 * Captures eleven arguments for MiveVan.drawControl and replays them when invoked with a Composer
 * and an Integer, so a full control draw can be passed around as a two-argument function. Each
 * field is final and set once in the constructor. invoke forwards the fields unchanged in
 * declaration order, followed by the two call arguments.
 */
package mivevan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.k_2;

import galvotra.BinaryFunction;

import gg.padkit.f_2;

import support.ControlStyle;
import support.ControlTheme;

public final class MiveVanContent implements BinaryFunction {
    public final f_2 pad;
    public final k_2 modifier;
    public final float scale;
    public final ControlStyle style;
    public final boolean enabled;
    public final boolean visible;
    public final boolean primary;
    public final BinaryFunction content;
    public final ControlTheme theme;
    public final int index;
    public final int count;

    public MiveVanContent(f_2 pad, k_2 modifier, float scale, ControlStyle style, boolean enabled, boolean visible, boolean primary, BinaryFunction content, ControlTheme theme, int index, int count) {
        this.pad = pad;
        this.modifier = modifier;
        this.scale = scale;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.primary = primary;
        this.content = content;
        this.theme = theme;
        this.index = index;
        this.count = count;
    }

    // function(Composer composer, int changed)
    @Override
    public final Object invoke(Object composer, Object composer2) {
        // The second argument is cast to Integer rather than Number, so any other boxed numeric
        // type throws ClassCastException here.
        return MiveVan.drawControl(this.pad, this.modifier, this.scale, this.style, this.enabled, this.visible, this.primary, this.content, this.theme, this.index, this.count, (Composer)composer, (Integer)composer2);
    }
}
