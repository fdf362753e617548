/*
 * Draws FirstControllerPads.primaryPad for a config, modifier and settings as a singleton function
 * object. invoke forwards to render, which merges the caller's change flags with the composer's
 * own checks, then either draws the pad or skips the group.
 */
package com.pelreno.touchinput.radial.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import common.UnitHolder
import galvotra.QuinaryFunction
import controllerpads.FirstControllerPads
import gg.padkit.f_2

object ConfigLambda1 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        // If the caller left config's pair of bits (2 and 4) unset, composer.changed fills them: 4
        // if config differs from the last composition, 2 if not. Otherwise the caller's bits are
        // kept as they are.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // Skipping needs the masked value to be exactly 1170 (2, 16, 128 and 1024 set, 1 clear)
        // and composer.skipping to be true. With changed 0 and nothing new, dirty is 146, which
        // masks to 146, so the pad is drawn. Bit 1024 only ever comes from changed.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1186114293, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-1.<anonymous> (TouchControllerID.kt:100)")
            }
            // Masking with 1022 drops the 1 bit and everything from 1024 up, so the pad gets only
            // the three parameter pairs; 1170 becomes 146.
            FirstControllerPads.primaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
