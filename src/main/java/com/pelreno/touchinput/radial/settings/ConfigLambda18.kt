/*
 * Draws NinthControllerPads.secondaryPad as a singleton function object. invoke calls render,
 * which computes change bits for config, modifier and settings and then draws the pad or skips
 * this group.
 */
package com.pelreno.touchinput.radial.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import common.UnitHolder
import galvotra.QuinaryFunction
import controllerpads.NinthControllerPads
import gg.padkit.f_2

object ConfigLambda18 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        // Config bits: when the caller passed neither 2 nor 4, composer.changed supplies 4 for a
        // change and 2 for none. Otherwise dirty copies changed.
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
        // Example: changed 1024 with a new modifier gives 1186, which masks to 1154, not 1170, so
        // the pad is drawn. Only all-unchanged plus 1024, with 1 clear, can skip.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            // The trace start and end run only while tracing is active; the end is checked again
            // after the pad returns.
            if (isTraceInProgress()) {
                traceEventStart(-1989139570, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-18.<anonymous> (TouchControllerID.kt:149)")
            }
            // For dirty 1186, the pad receives 1186 and 1022 = 162.
            NinthControllerPads.secondaryPad(config, modifier, settings, composer, dirty and 1022, 0)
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
