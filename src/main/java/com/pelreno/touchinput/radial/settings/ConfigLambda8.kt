/*
 * Draws FourthControllerPads.secondaryPad as a singleton function object. invoke calls render,
 * which builds change bits for config, modifier and settings and uses them to draw the pad or skip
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
import controllerpads.FourthControllerPads
import gg.padkit.f_2

object ConfigLambda8 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        // The modifier uses 16 for unchanged and 32 for changed. If the caller set either bit, no
        // lookup is made.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // Example: changed 0 and all unchanged gives 146, which masks to 146, so the pad draws.
        // Changed 1024 and all unchanged gives 1170, which skips only while composer.skipping is
        // true.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(2000924339, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-8.<anonymous> (TouchControllerID.kt:119)")
            }
            // Masking with 1022 passes bits 2 through 512, so the pad sees 146 in both cases
            // above.
            FourthControllerPads.secondaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Reached only when the masked flags equal 1170 and the composer is skipping; the pad is
        // not called.
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
