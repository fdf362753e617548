/*
 * Five lambdas are built once when the object is initialised and handed out through the `lambda-1`
 * to `lambda-5` getters, so callers get the same instance every time. The first four share
 * identical flag handling and differ only in which a_2 member they pass to
 * IconForeground.drawIcon. The fifth passes its r1_2 argument to StateForeground.drawState. Each
 * lambda first folds a composer.S result for `it` into `dirty`, then either calls composer.I or
 * draws. When it draws, the drawing sits between l_2.P and l_2.O, and that pair runs only when
 * l_2.H returns true.
 */
package com.pelreno.touchinput.radial.ui

import P4.a_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r1_2

// Cached composable lambdas for the alternate cross foreground.
internal object ComposableSingletonsAlternate {
    /**
     * Each lambda repeats its b_2.c number as the first argument of its own l_2.P call, and no two
     * lambdas in this object share a number.
     */
    private val alternateLambda1 =
        b_2.c(-1426385013, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            // Record whether the state changed so an unchanged call can be skipped.
            if ((dirty and 6) == 0) {
                // This runs only when bits 2 and 4 of the incoming flags are both clear, and it
                // then sets exactly one of them: 4 if composer.S(it) is true, 2 otherwise. An
                // incoming 0 becomes 4 or 2, while an incoming 4 is left untouched.
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            // Mask 0x13 keeps bits 1, 2 and 16, and a match needs 0x12: bits 2 and 16 set, bit 1
            // clear, plus composer.i() true. For example, dirty 0x16 masks to 0x12 and may skip,
            // while 0x14 masks to 0x10 and always draws.
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                // The l_2.P call and the closing l_2.O are guarded by the same l_2.H test, so both
                // are made or neither is.
                if (l_2.H()) {
                    l_2.P(-1426385013, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundAlternateKt.lambda-1.<anonymous> (LemuroidCrossForegroundAlternate.kt:23)")
                }
                // `it` is the second argument here, so dirty shl 3 and 112 moves its bits up three
                // places into the 16 to 64 range. For example, dirty 0x14 shifts to 0xA0 and masks
                // to 0x20, which drops bit 16. All four drawIcon calls pass the same 53.
                IconForeground.drawIcon(
                    null,
                    it,
                    null,
                    a_2.j,
                    0.0f,
                    0.0f,
                    composer,
                    dirty shl 3 and 112,
                    53)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    /**
     * This matches alternateLambda1 except that drawIcon receives a_2.h.
     */
    private val alternateLambda2 =
        b_2.c(-1253970932, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-1253970932, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundAlternateKt.lambda-2.<anonymous> (LemuroidCrossForegroundAlternate.kt:35)")
                }
                IconForeground.drawIcon(
                    null,
                    it,
                    null,
                    a_2.h,
                    0.0f,
                    0.0f,
                    composer,
                    dirty shl 3 and 112,
                    53)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    /**
     * This matches alternateLambda1 except that drawIcon receives a_2.i.
     */
    private val alternateLambda3 =
        b_2.c(-1081556851, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-1081556851, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundAlternateKt.lambda-3.<anonymous> (LemuroidCrossForegroundAlternate.kt:17)")
                }
                IconForeground.drawIcon(
                    null,
                    it,
                    null,
                    a_2.i,
                    0.0f,
                    0.0f,
                    composer,
                    dirty shl 3 and 112,
                    53)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    /**
     * This matches alternateLambda1 except that drawIcon receives a_2.k.
     */
    private val alternateLambda4 =
        b_2.c(-909142770, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-909142770, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundAlternateKt.lambda-4.<anonymous> (LemuroidCrossForegroundAlternate.kt:29)")
                }
                IconForeground.drawIcon(
                    null,
                    it,
                    null,
                    a_2.k,
                    0.0f,
                    0.0f,
                    composer,
                    dirty shl 3 and 112,
                    53)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    private val alternateLambda5 =
        b_2.c(-736728689, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-736728689, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundAlternateKt.lambda-5.<anonymous> (LemuroidCrossForegroundAlternate.kt:41)")
                }
                // `it` stays the first argument, so dirty and 14 keeps bits 2, 4 and 8 unshifted
                // and drops bit 1 and bit 16 upward. For example, 0x14 becomes 4.
                StateForeground.drawState(it, composer, dirty and 14)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    /**
     * Each getter returns the stored property rather than building a new lambda.
     */
    public val `lambda-1`
        get() = alternateLambda1

    public val `lambda-2`
        get() = alternateLambda2

    public val `lambda-3`
        get() = alternateLambda3

    public val `lambda-4`
        get() = alternateLambda4

    public val `lambda-5`
        get() = alternateLambda5
}
