/*
 * Calls PadLayout17.RightPad with the given config, modifier and settings when the changed bits or
 * composer.i() require it, and otherwise calls composer.I(). The l override forwards its arguments
 * to apply5 in the same order.
 */
package com.pelreno.touchinput.radial.settings

import R5.s_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.ui.k_2
import gg.padkit.f_2
import layouts.PadLayout17

internal object TouchControllerIdLambda34 :
    s_2<f_2, k_2, TouchControllerSettingsManager.Settings, j, Int, Unit> {
    fun apply5(
        config: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        var changed: Int = changed
        // A zero field is filled from composer.S: config gets 4 or 2, modifier gets 32 or 16, and
        // settings gets 256 or 128. A field the caller already set is left alone and S is not
        // called for it.
        if (changed and 6 == 0) {
            changed =
                changed or (if (composer.S(config)) 4 else 2)
        }
        if (changed and 48 == 0) {
            changed =
                changed or (if (composer.S(modifier)) 32 else 16)
        }
        if (changed and 384 == 0) {
            changed =
                changed or (if (composer.S(settings)) 256 else 128)
        }
        // For example, changed 1024 with only S(settings) true becomes 1298. Masking with 1171
        // gives 1042, not 1170, so RightPad runs and composer.i() is never consulted.
        if (changed and 1171 != 1170 || !composer.i()) {
            if (l_2.H()) {
                l_2.P(
                    125549951,
                    changed,
                    -1,
                    "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-34.<anonymous> (TouchControllerID.kt:197)"
                )
            }
            // The value 1298 is passed on as 1298 and 1022, which is 274. Bit 10 and bit 0 are
            // dropped before the mask is handed down.
            PadLayout17.RightPad(
                config,
                modifier,
                settings,
                composer,
                changed and 1022,
                0
            )
            if (l_2.H()) {
                l_2.O()
            }
        } else {
            composer.I()
        }
    }

    override fun l(
        config: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        apply5(config, modifier, settings, composer, changed)
    }
}
