// Stand-in for the AppLovin MAX SDK, which no registry serves here: no ad ever loads.
// Reports "no fill" for a load to its listener on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill {
    static void report(String adUnitId, MaxAdListener listener) {
        if (listener == null) return;
        MaxError error = new MaxError() {
            public int getCode() { return 204; }
            public String getMessage() { return "No fill"; }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, error));
    }
}
