/*
 * Reports that an ad entry has loaded, or that it failed with a message.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.e2_2;

public interface LoadCallback {
    void onLoaded(e2_2 adEntry);
    void onError(e2_2 adEntry, String message);
}
