/*
 * Calls PadLayout18.RightPad with the given config, modifier and settings, unless the changed mask
 * and composer.i() let composer.I() run instead. The l override hands all five arguments straight
 * to apply5.
 */
package com.pelreno.touchinput.radial.settings

import R5.s_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.ui.k_2
import gg.padkit.f_2
import layouts.PadLayout18

internal object TouchControllerIdLambda36 :
    s_2<f_2, k_2, TouchControllerSettingsManager.Settings, j, Int, Unit> {
    fun apply5(
        config: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        var changed: Int = changed
        // Each of the three inputs gets its own two-bit slot in changed (6, 48, 384). When the
        // slot is zero, it is filled with 4, 32 or 256 if composer.S is true, and otherwise with
        // 2, 16 or 128.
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
        // The value 1170 needs bit 10 set. So a changed of 0 with every S call false becomes only
        // 146, the test fails, and RightPad runs even though no S call returned true.
        if (changed and 1171 != 1170 || !composer.i()) {
            if (l_2.H()) {
                l_2.P(
                    -1531456290,
                    changed,
                    -1,
                    "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-36.<anonymous> (TouchControllerID.kt:203)"
                )
            }
            // With changed 146, the mask 1022 leaves the value unchanged, since all its bits lie
            // between 1 and 9.
            PadLayout18.RightPad(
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
