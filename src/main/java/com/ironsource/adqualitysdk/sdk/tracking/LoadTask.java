/*
 * Runs one queued load for an AdUnitLoader. If the loader's handler is not connected, the task
 * registers a ReadyListener, which later resubmits the load through loadAsyncFrom. Otherwise it
 * calls the supplier, logs the response body, and queues a SuccessNotifier on
 * DecodeState.TaskExecutor, or a FailureNotifier when the result is null. Exceptions raised while
 * getting or logging the result go straight to the callback's onError on this thread.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

final class LoadTask extends BaseTask {
    /**
     * Package-visible so that ReadyListener can reach the loader's handler and resubmit through
     * it.
     */
    final AdUnitLoader loader;
    private AdUnitLoader.ResultSupplier supplier;
    private DecodeState.LoadCallback callback;
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;
    private static int counterN;
    private static int stateIndex;

    static {
        charA = 52797;
        charB = 35610;
        charC = 13162;
        charD = 20506;
        counterN = 0;
        stateIndex = 1;
    }

    LoadTask(AdUnitLoader loader, DecodeState.LoadCallback callback, AdUnitLoader.ResultSupplier supplier) {
        this.loader = loader;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        stateIndex = (counterN + 89) % 128;
        loadResult(callback, supplier);
        stateIndex = (counterN + 115) % 128;
    }

    private void loadResult(DecodeState.LoadCallback callback, AdUnitLoader.ResultSupplier supplier) {
        stateIndex = (counterN + 121) % 128;
        // When not connected, the supplier is not called and nothing is reported yet; the load
        // waits for the handler to run the listener.
        if (!AdUnitLoader.handlerOf(loader).isConnected()) {
            requestLoad(callback, supplier);
            return;
        }
        try {
            // The supplier may block; JsonResultSupplier, for example, performs an HTTP post here.
            AdResult result = supplier.getResult();
            if (result == null) {
                // A null result is not treated as an exception: FailureNotifier reports it with
                // code -1.
                DecodeState.TaskExecutor.execute(new FailureNotifier(result, callback));
                return;
            }
            // If reading the body throws, the catch below reports it, and no success notice is
            // sent.
            String bodyJson = DecodeState.HttpRequests.getBody(result);
            DecodeState.Reporter.logInfo(decodeString("", 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new StringBuilder().append(decodeString("", 46 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()).append(bodyJson).toString());
            // Success is delivered through TaskExecutor, so onLoaded runs wherever that executor
            // runs it, not on this thread.
            DecodeState.TaskExecutor.execute(new SuccessNotifier(callback, result));
        } catch (Exception e) {
            // Unlike the success and null-result paths, this calls onError directly, with a null
            // result and the exception's localized message; if that message is null, StringBuilder
            // appends "null".
            callback.onError(null, new StringBuilder().append(decodeString("", 29 - ImageFormat.getBitsPerPixel(0)).intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        counterN = (stateIndex + 43) % 128;
        if (counterN % 2 != 0) {
            throw null;
        }
    }

    private void requestLoad(DecodeState.LoadCallback callback, AdUnitLoader.ResultSupplier supplier) {
        // The listener keeps this task, the callback and the supplier; a retry happens as a new
        // LoadTask posted by loadAsync, not by rerunning this one.
        AdUnitLoader.handlerOf(this.loader).addListener(new ReadyListener(this, callback, supplier));
        counterN = (stateIndex + 77) % 128;
        if (counterN % 2 != 0) {
            int trap = 19 / 0;
        }
    }

    // Deciphers the text two chars at a time with the four char keys
    private static String decodeString(String p8, int offset) {
        char[] charArray;
        if (p8 != null)
            charArray = p8.toCharArray();
        else
            charArray = null;
        // This uses the same algorithm and lock as FailureNotifier's decodeString but its own four
        // key chars, so text must be decoded by the class that holds its keys.
        synchronized (DecodeState.LockedCounterState.lock) {
            char[] arr1 = new char[charArray.length];
            DecodeState.LockedCounterState.counter = 0;
            while (true) {
                if (DecodeState.LockedCounterState.counter >= charArray.length) {
                    break;
                }
                char[] block = new char[2];
                block[0] = charArray[DecodeState.LockedCounterState.counter];
                block[1] = charArray[DecodeState.LockedCounterState.counter + 1];
                int key = 58224;
                for (int i = 0; i < 16; ++i) {
                    block[1] -= (((block[0] << 4) + charC) ^ (block[0] + key) ^ ((block[0] >>> 5) + charD));
                    block[0] -= (((block[1] << 4) + charA) ^ (block[1] + key) ^ ((block[1] >>> 5) + charB));
                    key -= 40503;
                }
                arr1[DecodeState.LockedCounterState.counter] = block[0];
                arr1[DecodeState.LockedCounterState.counter + 1] = block[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            return new String(arr1, 0, offset);
        }
    }
}
