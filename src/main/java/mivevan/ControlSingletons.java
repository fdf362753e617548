/*
 * Builds one composable lambda when the class loads, from ControlContent.INSTANCE under key
 * 2134454381, and exposes it through a static field and an instance getter.
 */
package mivevan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import galvotra.BinaryFunction;

public final class ControlSingletons {
    public static final ControlSingletons INSTANCE = new ControlSingletons();

    /**
     * The field is public and not final, so assigning it changes what getControlLambda returns.
     */
    public static BinaryFunction controlLambda;

    static {
        controlLambda = ComposableLambdaKt.composableLambdaInstance(2134454381, false, ControlContent.INSTANCE);
    }

    public final BinaryFunction getControlLambda() {
        return controlLambda;
    }
}
