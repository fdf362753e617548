/*
 * Forwards each two-argument callback invocation to a stored handler. It packs the string and JSON
 * arguments into a list, passes them with the stored callback and bridge, and casts the result to
 * JSON.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class k0_2$a implements U3.y0_2 {
    private A0_2 a;
    private U3.J_2 b;
    private V_2 c;

    k0_2$a(A0_2 handler, U3.J_2 callback, V_2 bridge) {
        a = handler;
        b = callback;
        c = bridge;
    }

    @Override
    public final JSONObject a(String value1, JSONObject value2) {
        List<Object> args = Arrays.asList(new Object[]{value1, value2});
        return (JSONObject) a.d(b, c, args).g();
    }
}
