/*
 * Calls PadLayout17.LeftPad with the given config, modifier and settings, unless a bit test on
 * changed together with composer.i() sends control to composer.I() instead. The l override only
 * forwards its five arguments to apply5.
 */
package com.pelreno.touchinput.radial.settings

import R5.s_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.ui.k_2
import gg.padkit.f_2
import layouts.PadLayout17

internal object TouchControllerIdLambda33 :
    s_2<f_2, k_2, TouchControllerSettingsManager.Settings, j, Int, Unit> {
    fun apply5(
        config: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        var changed: Int = changed
        // Each input owns a two-bit field of changed, masked by 6, 48 and 384. A zero field
        // becomes 4, 32 or 256 when composer.S of that input is true, and 2, 16 or 128 when it is
        // false.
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
        // The mask 1171 keeps bits 0, 1, 4, 7 and 10. For example, a changed of 1024 with every S
        // call false becomes 1170 and passes the test, so composer.i() decides. If S(config) is
        // true it becomes 1172, masks to 1168, and LeftPad runs.
        if (changed and 1171 != 1170 || !composer.i()) {
            if (l_2.H()) {
                l_2.P(
                    1108543328,
                    changed,
                    -1,
                    "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-33.<anonymous> (TouchControllerID.kt:196)"
                )
            }
            // Masking with 1022 keeps only bits 1 to 9, so 1172 reaches LeftPad as 148.
            PadLayout17.LeftPad(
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
