/*
 * Calls PadLayout20.RightPad with the given config, modifier and settings, unless the changed mask
 * and composer.i() select composer.I() instead. The l override passes its arguments to apply5 in
 * the same order.
 */
package com.pelreno.touchinput.radial.settings

import R5.s_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.ui.k_2
import gg.padkit.f_2
import layouts.PadLayout20

internal object TouchControllerIdLambda40 :
    s_2<f_2, k_2, TouchControllerSettingsManager.Settings, j, Int, Unit> {
    fun apply5(
        config: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        var changed: Int = changed
        // Each input's two-bit field in changed (6, 48, 384) is filled only when it is empty.
        // Composer.S returning true gives 4, 32 or 256, and returning false gives 2, 16 or 128.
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
        // Because of the ||, a mask result of 1170 still calls RightPad when composer.i() is
        // false. Composer.I() runs only when the test gives 1170 and composer.i() is true.
        if (changed and 1171 != 1170 || !composer.i()) {
            if (l_2.H()) {
                l_2.P(
                    -550501476,
                    changed,
                    -1,
                    "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-40.<anonymous> (TouchControllerID.kt:215)"
                )
            }
            // The mask 1022 drops bit 0 and bit 10, so for example 1170 becomes 146 before being
            // passed down.
            PadLayout20.RightPad(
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
