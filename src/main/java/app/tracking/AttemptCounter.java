/*
 * Evaluates the delegate, stores the delegate's result number minus one back into the callback
 * under delegate.e(), and returns the unchanged result.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.M0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public final class AttemptCounter extends B0_2 {
    private final M0_2 delegate;

    public AttemptCounter(M0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TypedValue2 b(Callback2 callback, V_2 bridge) {
        TypedValue2 result = this.delegate.c(callback, bridge);
        Number number = result.getNumber();
        // For a result of 3 the stored value is 2, while the returned result still holds 3.
        callback.setValue(this.delegate.e(), number.intValue() - 1);
        return result;
    }
}
