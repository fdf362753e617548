/*
 * Singleton two-argument function holding one composable body. invoke unboxes a Composer and an
 * int change mask, hands them to render and returns the shared unit instance. render either draws
 * through x.b with trace events around the call, or takes the skip branch and calls composer.I().
 */
package mivevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import base.UnitHolder;

import com.pelreno.touchinput.radial.ui.x;

import galvotra.BinaryFunction;

final class ControlContent implements BinaryFunction {
    public static final ControlContent INSTANCE = new ControlContent();

    ControlContent() {
    }

    public final void render(Composer composer, int changed) {
        // The skip branch is taken only when the low two bits of changed equal 2 and composer.i()
        // returns true; for example changed 6 gives 6 & 3 = 2, while changed 0 or 1 always draws.
        if ((changed & 3) != 2 || !composer.i()) {
            if (ComposerKt.H()) {
                // Key 2134454381 is the same key ControlSingletons passes, together with this
                // instance, to composableLambdaInstance.
                ComposerKt.traceEventStart(2134454381, changed, -1, "com.pelreno.touchinput.radial.controls.ComposableSingletons$LemuroidControlCrossKt.lambda-1.<anonymous> (LemuroidControlCross.kt:21)");
            }
            x.b(null, composer, 0, 1);
            if (ComposerKt.H()) {
                // Trace end runs only when the same ComposerKt.H() check that opened the trace
                // still holds.
                ComposerKt.O();
                return;
            }
            return;
        }
        composer.I();
    }

    @Override
    public final Object invoke(Object o, Object o_2) {
        // A ClassCastException results if the arguments are not a Composer and a Number.
        render((Composer)o, ((Number)o_2).intValue());
        return UnitHolder.INSTANCE;
    }
}
