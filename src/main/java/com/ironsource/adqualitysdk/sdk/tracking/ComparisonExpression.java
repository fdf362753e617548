/*
 * Compares the values of two child expressions and leaves the meaning of the comparison to three
 * subclass hooks. A numeric path is tried first, and a string or object fallback is used when it
 * fails.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends ActionPair {
    abstract boolean compareObjects(Object obj, Object obj2);

    abstract boolean compareResult(int i);

    abstract boolean compareStrings(String str, String str2);

    public ComparisonExpression(Expression first, Expression second) {
        super(first, second);
    }

    @Override
    public final DecodeState.TypedValue2 evaluate(DecodeState.Callback2 callback, BridgeHost event) {
        boolean result;
        Object left = getFirst().execute(callback, event).getValue();
        Object right = getSecond().execute(callback, event).getValue();
        try {
            // Both values are parsed from toString, so "2" and 2.0 compare as equal, because
            // compareTo ignores scale and returns 0. A null value or non-numeric text throws, and
            // control drops to the fallback below.
            result = compareResult(new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString())));
        } catch (Exception e) {
            if ((left instanceof String) && (right instanceof String)) {
                result = compareStrings((String) left, (String) right);
            } else {
                result = compareObjects(left, right);
            }
        }
        return new DecodeState.TypedValue2(result);
    }
}
