/*
 * Draws SeventhControllerPads.secondaryPad as a singleton function object. invoke calls render,
 * which builds change flags for its three inputs, then draws the pad with them or skips the group.
 */
package com.pelreno.touchinput.radial.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import common.UnitHolder
import galvotra.QuinaryFunction
import controllerpads.SeventhControllerPads
import gg.padkit.f_2

object ConfigLambda14 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(config)) 4 else 2)
        } else {
            dirty = changed
        }
        // Modifier bits 16 and 32 are looked up only if the caller left both clear. Otherwise the
        // caller's value is kept, whatever it says.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 256 else 128)
        }
        // Example: changed 1024 and all three inputs unchanged gives 1024+128+16+2 = 1170, which
        // masks to 1170. If composer.skipping is also true, the pad is skipped; with changed 0 it
        // is drawn.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1324872912, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-14.<anonymous> (TouchControllerID.kt:137)")
            }
            // Here 1170 and 1022 = 146, so the pad is told that all three inputs are unchanged.
            SeventhControllerPads.secondaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // The composer passes over this group without running the pad.
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
