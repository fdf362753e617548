/*
 * Callback handler that passes the argument list and String.class to an AdResponse helper, stores
 * the resulting String through setString, then returns another helper's result.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class StringArgReader implements AdResponse.CallbackHandler {
    private AdResponse adResponse;

    StringArgReader(AdResponse response) {
        this.adResponse = response;
    }

    @Override
    public final Object invoke(List list, CallContext callContext) {
        this.adResponse.setString((String) AdResponse.access$17500(list, String.class));
        return AdResponse.access$18300(this.adResponse);
    }
}
