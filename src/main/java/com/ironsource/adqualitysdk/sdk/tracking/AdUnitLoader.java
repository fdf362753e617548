/*
 * Turns load requests into LoadTask objects and owns the AdRequestManager that those tasks
 * consult. loadJson is the public entry point: a non-empty tag wraps the JSON and tag in a
 * JsonResultSupplier and goes through loadAsync. loadAsync posts a LoadTask to DecodeState.Clock
 * unless close() has already set pending, in which case it only logs a warning. LoadTask and
 * ReadyListener call back in through handlerOf and loadAsyncFrom to reach the shared handler and
 * to resubmit deferred loads.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

public final class AdUnitLoader {
    /**
     * Shared with LoadTask and ReadyListener through handlerOf: they check isConnected on it and
     * add or remove listeners on it.
     */
    final AdRequestManager handler;
    /**
     * Starts false and becomes true only in close(); nothing resets it, so a closed loader refuses
     * every later loadAsync call.
     */
    private boolean pending = false;
    static int stateIndex;
    static int lastIndex;
    private static int[] keyTable;

    static {
        lastIndex = 1;
        keyTable = new int[]{};
    }

    public AdUnitLoader(Context context) {
        // The manager is built from the application context rather than from the Context the
        // caller passed in.
        handler = new AdRequestManager(context.getApplicationContext());
    }

    /**
     * Static bridge that ReadyListener uses to resubmit its saved callback and supplier once the
     * handler has called it.
     */
    static void loadAsyncFrom(AdUnitLoader adLoader, DecodeState.LoadCallback callback, ResultSupplier supplier) {
        stateIndex = (lastIndex + 25) % 128;
        boolean checks = stateIndex % 2 != 0;
        adLoader.loadAsync(callback, supplier);
        if (checks) {
            throw null;
        }
    }

    /**
     * Reads pending and, if the loader is still open, posts a new LoadTask carrying the callback
     * and supplier; the supplier does no work until that task runs.
     */
    final void loadAsync(DecodeState.LoadCallback callback, ResultSupplier supplier) {
        lastIndex = (stateIndex + 55) % 128;
        boolean closed;
        if (lastIndex % 2 == 0) {
            closed = pending;
            int trap = 62 / 0;
        } else {
            closed = pending;
        }
        if (!closed) {
            DecodeState.Clock.post(new LoadTask(this, callback, supplier));
            lastIndex = (stateIndex + 47) % 128;
            if (lastIndex % 2 == 0) {
                throw null;
            }
            return;
        }
        // After close() the request is dropped here with a logged warning, and the callback
        // receives neither onLoaded nor onError.
        DecodeState.Reporter.logWarning(decodeChars(new int[]{}, 14 - (android.os.Process.myPid() >> 22)).intern(), decodeChars(new int[]{}, 63 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
    }

    /**
     * Static accessor for the handler, used by LoadTask and ReadyListener.
     */
    static AdRequestManager handlerOf(AdUnitLoader adLoader) {
        lastIndex = (stateIndex + 37) % 128;
        AdRequestManager manager = adLoader.handler;
        lastIndex = (stateIndex + 107) % 128;
        if (lastIndex % 2 == 0) {
            throw null;
        }
        return manager;
    }

    // Deciphers the int pairs block by block with the key table
    private static String decodeChars(int[] chars, int length) {
        // The lock guards the cursor, left and right fields in DecodeState.BlockCipher, which are
        // shared static state, so two decodes cannot interleave their halves.
        synchronized (DecodeState.BlockCipher.lock) {
            char[] buffer = new char[4];
            // Each int packs two chars, so the output holds twice as many chars as there are ints;
            // for example, 4 ints give 8 chars. The result is then cut to the length argument,
            // which must not exceed that size.
            char[] output = new char[chars.length << 1];
            // The table is cloned because reverseArray changes the array in place; it is reversed
            // before each block's rounds and reversed back afterwards, so every pair of ints
            // starts from the same key order.
            int[] keys = keyTable.clone();
            DecodeState.BlockCipher.cursor = 0;
            while (true) {
                if (DecodeState.BlockCipher.cursor >= chars.length) {
                    break;
                }
                buffer[0] = (char) (chars[DecodeState.BlockCipher.cursor] >> 16);
                buffer[1] = (char) chars[DecodeState.BlockCipher.cursor];
                buffer[2] = (char) (chars[DecodeState.BlockCipher.cursor + 1] >> 16);
                buffer[3] = (char) chars[DecodeState.BlockCipher.cursor + 1];
                DecodeState.BlockCipher.left = (buffer[0] << 16) + buffer[1];
                DecodeState.BlockCipher.right = (buffer[2] << 16) + buffer[3];
                DecodeState.BlockCipher.reverseArray(keys);
                // Each of the 16 rounds XORs left with that round's key, mixes feistelRound(left)
                // into right, and then swaps the halves.
                for (int round = 0; round < 16; ++round) {
                    DecodeState.BlockCipher.left ^= keys[round];
                    DecodeState.BlockCipher.right ^= DecodeState.BlockCipher.feistelRound(DecodeState.BlockCipher.left);
                    int temp = DecodeState.BlockCipher.left;
                    DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                    DecodeState.BlockCipher.right = temp;
                }
                // This undoes the last round's swap before keys[16] and keys[17] are XORed into
                // the two halves.
                int tmp = DecodeState.BlockCipher.left;
                DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                DecodeState.BlockCipher.right = tmp;
                DecodeState.BlockCipher.right ^= keys[16];
                DecodeState.BlockCipher.left ^= keys[17];
                tmp = DecodeState.BlockCipher.cursor;
                buffer[0] = (char) (DecodeState.BlockCipher.left >>> 16);
                buffer[1] = (char) DecodeState.BlockCipher.left;
                buffer[2] = (char) (DecodeState.BlockCipher.right >>> 16);
                buffer[3] = (char) DecodeState.BlockCipher.right;
                DecodeState.BlockCipher.reverseArray(keys);
                tmp = DecodeState.BlockCipher.cursor;
                output[tmp << 1] = buffer[0];
                output[(tmp << 1) + 1] = buffer[1];
                output[(tmp << 1) + 2] = buffer[2];
                output[(tmp << 1) + 3] = buffer[3];
                DecodeState.BlockCipher.cursor += 2;
            }
            return new String(output, 0, length);
        }
    }

    public final AdRequestManager getHandler() {
        lastIndex = (stateIndex + 39) % 128;
        AdRequestManager adReqHandler = handler;
        if (lastIndex % 2 == 0) {
            int trap = 31 / 0;
        }
        return adReqHandler;
    }

    /**
     * Unregisters the handler first and then marks the loader closed; tasks that are already
     * posted still run, because LoadTask itself does not check pending.
     */
    public final void close() {
        stateIndex = (lastIndex + 81) % 128;
        handler.unregister();
        pending = true;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and in either case the request is not sent:
     * an error is logged and the callback is never invoked.
     */
    public final void loadJson(String tag, JSONObject data, DecodeState.LoadCallback callback) {
        String topic;
        String message;
        if (!TextUtils.isEmpty(tag)) {
            loadAsync(callback, new JsonResultSupplier(data, tag));
            return;
        }
        stateIndex = (lastIndex + 101) % 128;
        if (stateIndex % 2 != 0) {
            topic = decodeChars(new int[]{}, 68 % View.getDefaultSize(1, 0)).intern();
            message = decodeChars(new int[]{}, 3 >> TextUtils.getCapsMode("", 1, 1));
        } else {
            topic = decodeChars(new int[]{}, 14 - View.getDefaultSize(0, 0)).intern();
            message = decodeChars(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 77);
        }
        DecodeState.Reporter.logError(topic, message.intern());
        lastIndex = (stateIndex + 61) % 128;
        if (lastIndex % 2 == 0) {
            int trap = 85 / 0;
        }
    }

    // Nested functional interface
    interface ResultSupplier {
        /**
         * Called on the LoadTask's thread. A null return is reported through FailureNotifier, and
         * a thrown exception goes to the callback's onError.
         */
        AdResult getResult();
    }
}
