/*
 * Draws FifthControllerPads.secondaryPad as a singleton function object. invoke calls render,
 * which records whether config, modifier and settings changed, then draws the pad or lets the
 * composer skip the group.
 */
package com.pelreno.touchinput.radial.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import common.UnitHolder
import galvotra.QuinaryFunction
import controllerpads.FifthControllerPads
import gg.padkit.f_2

object ConfigLambda10 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        // The modifier's pair of bits is 16 and 32. composer.changed is asked only when the caller
        // set neither; otherwise the bits copied from changed stand.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // Only the low bit of each pair is tested. Example: with changed 1024 and a new config,
        // dirty is 1024+128+16+4 = 1172, which masks to 1168, not 1170, so the pad is redrawn.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(343918098, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-10.<anonymous> (TouchControllerID.kt:125)")
            }
            // With dirty 1172, the pad receives 1172 and 1022 = 148, which still carries the
            // config change bit 4.
            FifthControllerPads.secondaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Reached only when every tested bit says unchanged and the composer is skipping; the pad
        // is not called and the group's previous output stays.
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
