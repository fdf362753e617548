/*
 * Evaluates the first child, then the second, takes each result as a number and wraps whatever the
 * subclass's combine returns in a new typed value.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.I0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public abstract class CombiningAdapter extends I0_2 {

    public CombiningAdapter(B0_2 first, B0_2 second) {
        super(first, second);
    }

    @Override
    public final TypedValue2 b(Callback2 callback, V_2 bridge) {
        Number firstNumber = this.e().c(callback, bridge).getNumber();
        Number secondNumber = this.f().c(callback, bridge).getNumber();
        return new TypedValue2(combine(firstNumber, secondNumber));
    }

    /**
     * Subclasses define the two-operand operation, with the first child's number as a and the
     * second's as b.
     */
    public abstract Number combine(Number a, Number b);
}
