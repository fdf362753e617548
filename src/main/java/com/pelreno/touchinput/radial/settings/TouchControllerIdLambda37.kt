/*
 * Calls PadLayout19.LeftPad with the given config, modifier and settings when the changed bits or
 * composer.i() require it, and otherwise calls composer.I(). The l override forwards to apply5
 * with the arguments in the same order.
 */
package com.pelreno.touchinput.radial.settings

import R5.s_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.ui.k_2
import gg.padkit.f_2
import layouts.PadLayout19

internal object TouchControllerIdLambda37 :
    s_2<f_2, k_2, TouchControllerSettingsManager.Settings, j, Int, Unit> {
    fun apply5(
        padConfig: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        var changed: Int = changed
        // A field that is already nonzero skips composer.S. For example, if the caller sets every
        // field to its full value (6, 48, 384), no S call is made at all.
        if (changed and 6 == 0) {
            changed =
                changed or (if (composer.S(padConfig)) 4 else 2)
        }
        if (changed and 48 == 0) {
            changed =
                changed or (if (composer.S(modifier)) 32 else 16)
        }
        if (changed and 384 == 0) {
            changed =
                changed or (if (composer.S(settings)) 256 else 128)
        }
        // With changed 1024 plus 6, 48 and 384, the total is 1462. Masking with 1171 gives 1170,
        // because bits 1, 4 and 7 are set, so composer.i() alone chooses between LeftPad and
        // composer.I().
        if (changed and 1171 != 1170 || !composer.i()) {
            if (l_2.H()) {
                l_2.P(
                    2089498142,
                    changed,
                    -1,
                    "com.pelreno.touchinput.radial.settings.ComposableSingletons\$TouchControllerIDKt.lambda-37.<anonymous> (TouchControllerID.kt:208)"
                )
            }
            // Here 1462 and 1022 is 438, so the three fields are passed on and bit 10 is removed.
            PadLayout19.LeftPad(
                padConfig,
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
        padConfig: f_2,
        modifier: k_2,
        settings: TouchControllerSettingsManager.Settings,
        composer: j,
        changed: Int
    ) {
        apply5(padConfig, modifier, settings, composer, changed)
    }
}
