/*
 * Draws SixthControllerPads.secondaryPad as a singleton function object. invoke forwards to
 * render, which computes per-parameter change bits, then calls the pad or tells the composer to
 * skip this group.
 */
package com.pelreno.touchinput.radial.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import common.UnitHolder
import galvotra.QuinaryFunction
import controllerpads.SixthControllerPads
import gg.padkit.f_2

object ConfigLambda12 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        // Modifier bits: 32 if composer.changed reports a new modifier, 16 if not. This step runs
        // only when the caller passed neither bit.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // Example: changed 1024 with a new modifier gives 1024+128+32+2 = 1186. Masked with 1171
        // that is 1154, so the pad is redrawn. Only when 2, 16, 128 and 1024 are all set and 1 is
        // clear can it skip.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            // The start and end trace calls run only while a trace is being recorded. The end is
            // checked again after the pad returns.
            if (isTraceInProgress()) {
                traceEventStart(-1313088143, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-12.<anonymous> (TouchControllerID.kt:131)")
            }
            // For dirty 1186, the pad receives 162, that is 128, 32 and 2.
            SixthControllerPads.secondaryPad(config, modifier, settings, composer, dirty and 1022, 0)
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
