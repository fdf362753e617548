/*
 * Callback handler that ignores its arguments and call context and returns the current state of
 * the AdResponse it holds.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class StateReader implements AdResponse.CallbackHandler {
    private AdResponse adResponse;

    StateReader(AdResponse response) {
        this.adResponse = response;
    }

    @Override
    public final Object invoke(List list, CallContext callContext) {
        return this.adResponse.getState();
    }
}
