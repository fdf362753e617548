/*
 * Draws EighthControllerPads.primaryPad as a singleton function object. invoke forwards to render,
 * which merges caller and composer change information for config, modifier and settings before
 * drawing the pad or skipping.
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

object ConfigLambda15 : QuinaryFunction<f_2, Modifier, TouchControllerSettingsManager.Settings, Composer, Int, UnitHolder> {
    fun render(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int) {
        // Compose change flags, two bits per parameter
        var dirty: Int
        // Example: changed 0 and a config that composer.changed reports as different sets dirty to
        // 4. An unchanged config sets it to 2.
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
        // Skipping needs composer.skipping and masked flags of exactly 1170. A different config
        // leaves bit 2 clear, so the masked value drops below 1170 and the pad is drawn.
        if ((dirty and 1171) != 1170 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1131707858, dirty, -1, "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-15.<anonymous> (TouchControllerID.kt:142)")
            }
            // Dirty masked with 1022 is passed through, so the pad sees the same per-parameter
            // bits computed above. Example: 1172 becomes 148.
            EighthControllerPads.primaryPad(config, modifier, settings, composer, dirty and 1022, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // Reached only when nothing tested changed; the previous output of this group is kept.
        composer.skipToGroupEnd()
    }

    override fun invoke(config: f_2, modifier: Modifier, settings: TouchControllerSettingsManager.Settings, composer: Composer, changed: Int): UnitHolder {
        render(config, modifier, settings, composer, changed)
        return UnitHolder.INSTANCE
    }
}
