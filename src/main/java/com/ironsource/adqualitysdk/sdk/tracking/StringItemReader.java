/*
 * Callback handler that casts the first argument to String and returns an AdResponse helper's
 * result for it; an empty list or a non-String item throws.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class StringItemReader implements AdResponse.CallbackHandler {
    private AdResponse adResponse;

    StringItemReader(AdResponse response) {
        this.adResponse = response;
    }

    @Override
    public final Object invoke(List list, CallContext callContext) {
        AdResponse response = this.adResponse;
        return AdResponse.access$18400(response, (String) list.get(0));
    }
}
