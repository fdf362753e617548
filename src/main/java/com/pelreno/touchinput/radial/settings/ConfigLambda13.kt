/*
 * Draws SeventhControllerPads.primaryPad as a singleton function object. Each invoke goes through
 * render, which works out which of config, modifier and settings changed and either draws the pad
 * or skips its group.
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

object ConfigLambda13 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        // Config's status uses bits 2 and 4. When changed has neither, composer.changed decides,
        // so dirty starts as changed plus 2 or 4.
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
        // Bit 1 in changed forces a redraw: any value with it set masks to an odd number, never
        // 1170. Example: changed 1025 with nothing new masks to 1171 and draws.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(525298383, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-13.<anonymous> (TouchControllerID.kt:136)")
            }
            // Masking with 1022 hands the pad bits 2 through 512 only, so the 1 and 1024 bits from
            // changed are not passed on.
            SeventhControllerPads.primaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Reached only when the masked flags equal 1170 and the composer is skipping; the pad is
        // not called this time.
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
