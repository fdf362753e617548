/*
 * Six lambdas are built once and exposed through the `lambda-1` to `lambda-6` getters. The first
 * four pass their r1_2 argument to VectorForeground.drawVector, along with a value from a
 * different T member (o, m, n or p) applied to the same B.c.a.a() result. The fifth calls
 * StateForeground.drawState exactly as the alternate set does. The sixth takes a g parameter it
 * never reads. The first five share one flag scheme: they fold a composer.S result into `dirty`,
 * then either call composer.I or run their body inside an l_2.H-guarded l_2.P and l_2.O pair.
 */
package com.pelreno.touchinput.radial.ui

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r1_2
import unnamed.B
import unnamed.T

// Cached composable lambdas for the cross foreground.
internal object ComposableSingletonsCrossForeground {
    /**
     * The number given to b_2.c is repeated in this lambda's l_2.P call, and each lambda in the
     * object uses its own number.
     */
    private val crossLambda1 =
        b_2.c(-1679368721, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            // Record whether the state changed so an unchanged call can be skipped.
            if ((dirty and 6) == 0) {
                // A bit is added only when bits 2 and 4 are both clear: 4 when composer.S(it) is
                // true, else 2. An incoming 0 becomes 4 or 2, while an incoming 2 is kept.
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            // The body is skipped only when the masked flags equal 0x12 and composer.i() returns
            // true. With dirty 0x13, the low bit breaks the match and the body always runs.
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-1679368721, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundKt.lambda-1.<anonymous> (LemuroidCrossForeground.kt:31)")
                }
                // `it` stays the first argument, so dirty and 14 passes its bits unshifted.
                // B.c.a.a() and T.o.a are evaluated on each run of the body, not stored in the
                // object.
                VectorForeground.drawVector(it, T.o.a(B.c.a.a()), composer, dirty and 14)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    private val crossLambda2 =
        b_2.c(-713805904, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-713805904, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundKt.lambda-2.<anonymous> (LemuroidCrossForeground.kt:37)")
                }
                // This differs from crossLambda1 only in using T.m.
                VectorForeground.drawVector(it, T.m.a(B.c.a.a()), composer, dirty and 14)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    private val crossLambda3 =
        b_2.c(251756913, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(251756913, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundKt.lambda-3.<anonymous> (LemuroidCrossForeground.kt:28)")
                }
                // This differs from crossLambda1 only in using T.n.
                VectorForeground.drawVector(it, T.n.a(B.c.a.a()), composer, dirty and 14)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    private val crossLambda4 =
        b_2.c(1217319730, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(1217319730, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundKt.lambda-4.<anonymous> (LemuroidCrossForeground.kt:34)")
                }
                // This differs from crossLambda1 only in using T.p.
                VectorForeground.drawVector(it, T.p.a(B.c.a.a()), composer, dirty and 14)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    private val crossLambda5 =
        b_2.c(-2112084749, false) { it: r1_2, composer: j, int: Int ->
            var dirty = int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.S(it)) 4 else 2
            }
            if ((dirty and 0x13) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(-2112084749, dirty, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundKt.lambda-5.<anonymous> (LemuroidCrossForeground.kt:40)")
                }
                // The masking matches alternateLambda5: dirty and 14 keeps only the bits for `it`,
                // since it is the first argument.
                StateForeground.drawState(it, composer, dirty and 14)
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    /**
     * No `dirty` copy or composer.S call is made, because the g parameter is never read and no bit
     * is added for it.
     */
    private val crossLambda6 =
        b_2.c(654071228, false) { _: g, composer: j, int: Int ->
            if ((int and 0x11) == 16 && composer.i()) {
                // This is reached when int and 0x11 equals 16 (bit 16 set, bit 1 clear) and
                // composer.i() is true. int 0x10 can skip, while 0x11 or 0 always takes the else
                // branch.
                composer.I()
            } else {
                if (l_2.H()) {
                    l_2.P(654071228, int, -1,
                        "com.pelreno.touchinput.radial.ui.ComposableSingletons\$LemuroidCrossForegroundKt.lambda-6.<anonymous> (LemuroidCrossForeground.kt:52)")
                }
                if (l_2.H()) {
                    l_2.O()
                }
            }
        }

    /**
     * All six getters return the instances created at initialisation, so repeated reads yield
     * identical lambdas.
     */
    public val `lambda-1`
        get() = crossLambda1

    public val `lambda-2`
        get() = crossLambda2

    public val `lambda-3`
        get() = crossLambda3

    public val `lambda-4`
        get() = crossLambda4

    public val `lambda-5`
        get() = crossLambda5

    public val `lambda-6`
        get() = crossLambda6
}
