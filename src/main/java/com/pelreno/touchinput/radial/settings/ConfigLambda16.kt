/*
 * Draws EighthControllerPads.secondaryPad as a singleton function object. invoke calls render,
 * which records per-parameter change bits and then either draws the pad or lets the composer skip
 * the group.
 */
package com.pelreno.touchinput.radial.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import common.UnitHolder
import galvotra.QuinaryFunction
import controllerpads.EighthControllerPads
import gg.padkit.f_2

object ConfigLambda16 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        // For the modifier, 32 means different from last time and 16 means the same. The lookup
        // happens only when changed had neither bit.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // Example: changed 0 with nothing new gives dirty 146. 146 and 1171 is 146, not 1170, so
        // the pad is drawn even though no input changed. Skipping needs 1024 from the caller.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-332133329, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-16.<anonymous> (TouchControllerID.kt:143)")
            }
            // The pad receives dirty and 1022; for 146 that is 146, unchanged.
            EighthControllerPads.secondaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Reached only when the skip test passes; the pad is not called.
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
