// Stand-in for the AppLovin MAX SDK, which no registry serves here: no ad ever loads.
// The SDK reports itself initialised, so the code's ad paths run and find no fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static Context context;

    public static AppLovinSdk getInstance(Context c) {
        context = c;
        return new AppLovinSdk();
    }

    public boolean isInitialized() {
        return true;
    }
}
