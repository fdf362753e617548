/*
 * Wraps an EncryptedStore built from a context, file name and key. Reads, writes and removals can
 * run directly on the caller's thread, or as asynchronous variants posted to one background
 * HandlerThread that every instance shares. That thread runs posted tasks one at a time in posting
 * order, so an asynchronous write is seen by a later asynchronous read. Results leave the
 * background thread through TaskExecutor: getAsync goes through GetTask and then GetResultTask,
 * and completions go through notifyCompletion and NotifyTask. putWithTimestamp also stores the
 * write time under the key plus a decoded suffix.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;

/**
 * AsyncStorage - Loads and stores key-value pairs, with asynchronous variants run on a shared background handler thread
 */
public class AsyncStorage {
    public interface Completion {
        void onComplete();
    }

    private static Handler handler = null;
    private EncryptedStore storage;

    public AsyncStorage(Context context, String fileName, String encryptionKey) {
        storage = new EncryptedStore(context, fileName, encryptionKey);
    }

    /**
     * A null completion queues nothing, which is how put can pass null.
     */
    private void notifyCompletion(Completion completion) {
        if (completion != null) {
            TaskExecutor.post(new NotifyTask(completion));
        }
    }

    //region GET
    public final int getCount(String key) {
        return storage.count(key);
    }

    public final String get(String key) {
        return storage.get(key);
    }

    public interface StringCallback {
        void onResult(String result);
    }

    /**
     * This returns at once; the read happens later on the background thread, and the result
     * reaches callback through a GetResultTask.
     */
    public final void getAsync(String key, StringCallback callback) {
        getHandler().post(new GetTask(this, key, callback));
    }
    //endregion

    //region PUT
    public final void put(String key, String value) {
        // Despite its name, this does not write before returning: the write is queued on the
        // background thread with no completion.
        putAsync(key, value, null);
    }

    public final void putAsync(final String key, final String value, final Completion completion) {
        getHandler().post(new BaseTask() {
            @Override
            public void execute() {
                putSync(key, value);
                notifyCompletion(completion);
            }
        });
    }

    public final void putSync(String key, String value) {
        storage.put(key, value);
    }
    //endregion

    public final void putWithTimestamp(String key, String value) {
        // The value is written first and the timestamp second, as two separate store calls; the
        // timestamp is Clock.now() as a decimal string stored under withSuffix(key).
        putSync(key, value);
        putSync(withSuffix(key), Long.toString(Clock.now()));
    }

    public final void putWithTimestampAsync(final String key, final String value, final Completion completion) {
        getHandler().post(new BaseTask() {
            @Override
            public void execute() {
                putWithTimestamp(key, value);
                notifyCompletion(completion);
            }
        });
    }

    public final HashMap getMap(String keyStartsWith, int countMax) {
        return storage.getAll(keyStartsWith, countMax);
    }

    public final void remove(String key) {
        storage.remove(key);
    }

    private static String withSuffix(String key) {
        // For any tap timeout under 65536 ms the shift gives 0, so the decoded suffix length is
        // 11.
        return key + decode("", 11 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
    }

    public static Handler getHandler() {
        // The class lock means the thread is created only once, even if several threads ask at the
        // same moment. The thread is started before its looper is read, and nothing here quits it.
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(decode("", TextUtils.indexOf("", "", 0, 0) + 15).intern());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            return handler;
        }
    }
    private static char color = 49980;
    private static char inputType = 33407;
    private static char margin = 28054;
    private static char textAlignment = 44956;

    // Decodes an encoded string two chars at a time; digest is the length of the result
    private static String decode(String encoded, int digest) {
        char[] hashCodeValue = encoded != null ? encoded.toCharArray() : null;
        // This decoder works pairwise like the others and is guarded by the shared
        // LockedCounterState lock because its counter is static; encoded must have an even length,
        // and only the first digest chars are returned.
        synchronized (LockedCounterState.lock) {
            char[] textColor = new char[hashCodeValue.length];
            LockedCounterState.counter = 0;
            char[] textDirection = new char[2];
            while (LockedCounterState.counter < hashCodeValue.length) {
                textDirection[0] = hashCodeValue[LockedCounterState.counter];
                textDirection[1] = hashCodeValue[LockedCounterState.counter + 1];
                int id = 58224;
                for (int i = 0; i < 16; i++) {
                    textDirection[1] = (char) (textDirection[1] - ((textDirection[0] + id ^ (textDirection[0] << 4) + margin) ^ ((textDirection[0] >>> 5) + textAlignment)));
                    textDirection[0] = (char) (textDirection[0] - ((((textDirection[1] << 4) + color) ^ (textDirection[1] + id)) ^ ((textDirection[1] >>> 5) + inputType)));
                    id -= 40503;
                }
                textColor[LockedCounterState.counter] = textDirection[0];
                textColor[LockedCounterState.counter + 1] = textDirection[1];
                LockedCounterState.counter += 2;
            }
            return new String(textColor, 0, digest);
        }
    }
}
