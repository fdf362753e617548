/*
 * Draws FifthControllerPads.primaryPad as a singleton function object. invoke forwards to render,
 * which combines the caller's flags with composer.changed results and then draws the pad or skips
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
import controllerpads.FifthControllerPads
import gg.padkit.f_2

object ConfigLambda9 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        // Config bits 2 and 4: if neither came in through changed, composer.changed sets 4 for a
        // different config or 2 for the same one.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            // Example: new settings with changed 1024 gives 1024+256+16+2 = 1298. Unchanged
            // settings gives 1170.
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // 1298 masks to 1042 and draws; 1170 masks to 1170 and skips if composer.skipping. A
        // cleared 2, 16 or 128 bit, or a set 1 bit, always draws.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-455656431, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-9.<anonymous> (TouchControllerID.kt:124)")
            }
            // The pad receives dirty and 1022: 274 for 1298 and 146 for 1170.
            FifthControllerPads.primaryPad(config, modifier, settings, composer, dirty and 1022, 0)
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
