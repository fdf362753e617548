/*
 * Calls PadLayout19.RightPad with the given config, modifier and settings, or calls composer.I()
 * when changed masks to 1170 and composer.i() is true. The l override only calls apply5.
 */
package com.pelreno.touchinput.radial.settings

import R5.s_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.ui.k_2
import gg.padkit.f_2
import layouts.PadLayout19

internal object TouchControllerIdLambda38 :
    s_2<f_2, k_2, TouchControllerSettingsManager.Settings, j, Int, Unit> {
    fun apply5(
        config: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        var changed: Int = changed
        // A zero field is filled from composer.S: 4 or 2 for config, 32 or 16 for modifier, and
        // 256 or 128 for settings. Bits outside these fields are not changed here.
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
        // Bit 0 forces the call. For example, changed 1025 with every S call false becomes 1171,
        // which masks to 1171, not 1170, so RightPad runs.
        if (changed and 1171 != 1170 || !composer.i()) {
            if (l_2.H()) {
                l_2.P(
                    1106504765,
                    changed,
                    -1,
                    "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-38.<anonymous> (TouchControllerID.kt:209)"
                )
            }
            // Masking 1171 with 1022 passes 146 down, clearing bit 0 and bit 10.
            PadLayout19.RightPad(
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
