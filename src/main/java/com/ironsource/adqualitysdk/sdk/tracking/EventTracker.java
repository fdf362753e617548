/*
 * Answers value requests for one session from AsyncStorage and starts fetches for them. The public
 * requestValue with key and value builds a request, adding the provider's identifier when one is
 * available. The other requestValue returns whatever storage holds now and either dispatches at
 * once or queues the dispatch. Queued dispatches run when SdkDataPersistenceManager calls the
 * onReady callback posted by the constructor. dispatch skips requests whose value is already
 * stored, unless the manager bypasses the cache, and otherwise hands a DispatchTask to
 * DecodeState.Clock. Static accessors let DispatchTask, DispatchCallback and queued tasks reach
 * the tracker's state.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventTracker {
    /**
     * Character source that decode copies slices from; it is filled once by decodeTable() in the
     * static initializer.
     */
    private static char[] decodeTable;
    // Opaque branch state, stepped on most calls.
    static int flowCounter;
    /**
     * Interned string built once at class load; it is read through getDecodedConstant.
     */
    static String decodedConstant;
    static int flowState;

    /**
     * Dispatches requested before the persistence manager is initialized. The list is guarded by
     * this instance's monitor, filled by requestValue and emptied by the onReady callback.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    AsyncStorage storage;
    AdUnitLoader adUnitLoader;
    private String sessionId;

    public EventTracker(Context context, AdUnitLoader adUnitLoader, String sessionId) {
        // Both storage arguments come from decode and are interned.
        this.storage = new AsyncStorage(context, decode("", new int[]{}, false).intern(), decode("", new int[]{}, true).intern());
        this.adUnitLoader = adUnitLoader;
        this.sessionId = sessionId;
        // When the persistence manager reports ready, every dispatch queued so far is run on the
        // calling thread.
        SdkDataPersistenceManager.getInstance().post(new DecodeState.TaskCallback() {
            @Override
            public final void onReady() {
                List<Runnable> tasks;
                synchronized (EventTracker.this) {
                    // The queue is copied and cleared while holding the lock, and the tasks run
                    // after it is released, so slow dispatches do not block requestValue callers
                    // waiting on the same monitor.
                    tasks = new ArrayList<>(getPendingTasks(EventTracker.this));
                    getPendingTasks(EventTracker.this).clear();
                }

                for (Runnable task : tasks) {
                    task.run();
                }

            }
        });
    }

    static {
        flowState = 1;
        // The table must exist before decode reads from it on the next line.
        decodeTable();
        decodedConstant = decode("", new int[]{}, false).intern();
        flowState = (flowCounter + 119) % 128;
    }

    /**
     * Package-level accessor for the tracker's storage; like the other static helpers it also
     * steps the branch state.
     */
    static AsyncStorage getStorage(EventTracker tracker) {
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
        AsyncStorage result = tracker.storage;
        if (parity == 0) {
            int fault = 35 / 0;
        }
        return result;
    }

    /**
     * Returns the live list, not a copy, so any change to it must be made while holding the
     * tracker's monitor, as the onReady callback does.
     */
    static List<Runnable> getPendingTasks(EventTracker tracker) {
        int next = flowState + 67;
        flowCounter = next % 128;
        int parity = next % 2;
        List<Runnable> tasks = tracker.pendingTasks;
        if (parity != 0) {
            throw null;
        }
        return tasks;
    }

    /**
     * Used by DispatchCallback to reach the loader's notifier.
     */
    static AdUnitLoader getAdUnitLoader(EventTracker tracker) {
        int next = flowCounter + 5;
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        AdUnitLoader loader = tracker.adUnitLoader;
        if (parity == 0) {
            throw null;
        }
        state += 15;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 57 / 0;
        }
        return loader;
    }

    static String getDecodedConstant() {
        int state = flowState;
        int next = state + 41;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String text = decodedConstant;
        state += 101;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 87 / 0;
        }
        return text;
    }

    /**
     * Shared entry point through which queued tasks and DispatchCallback rerun dispatch for a
     * request.
     */
    static void runDispatch(EventTracker tracker, EventRequest request, DecodeState.EventListener listener) {
        int next = flowState + 117;
        flowCounter = next % 128;
        int parity = next % 2;
        tracker.dispatch(request, listener);
        if (parity != 0) {
            throw null;
        }
    }

    static void decodeTable() {
        decodeTable = new char[]{};
    }

    // Rebuilds an obfuscated string from a slice of decodeTable.
    private static String decode(String bitText, int[] params, boolean reverse) {
        try {
            // A null bitText skips the unpacking stage; otherwise each byte selects the extra bit
            // added to the matching char.
            byte[] bits = bitText != null ? bitText.getBytes("") : null;
            String result;
            // Every loop below uses DecodeState.LockedCounter.position as its index, so that
            // shared counter is only touched under this lock.
            synchronized (DecodeState.LockedCounter.lock) {
                // params holds, in order: the offset and length of the slice in decodeTable, the
                // amount subtracted from each char, and the rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState.LockedCounter.position = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecodeState.LockedCounter.position;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            // Each output char is twice the table char, plus the bit, minus the
                            // previous output char; table chars 3 and 5 with bits 1 and 0 give
                            // 6+1-0=7, then 10-7=3.
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        DecodeState.LockedCounter.position = index;
                    }
                    chars = unpacked;
                }

                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places; with length 5 and rotation 2, abcde becomes
                    // cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.LockedCounter.position = 0;
                    while (true) {
                        int index = DecodeState.LockedCounter.position;
                        if (index >= length) {
                            break;
                        }
                        // Mirrors the array, so abc becomes cba.
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecodeState.LockedCounter.position = index;
                    }
                    chars = reversed;
                }

                if (shift > 0) {
                    DecodeState.LockedCounter.position = 0;
                    while (true) {
                        int index = DecodeState.LockedCounter.position;
                        if (index >= length) {
                            break;
                        }
                        // Subtracts params[2], the same value as shift, from every char; for
                        // example, a shift of 1 turns b into a.
                        chars[index] -= params[2];
                        index++;
                        DecodeState.LockedCounter.position = index;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions, such as one from getBytes, leave the method without
            // being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the session id under the same monitor that guards pendingTasks.
     */
    private synchronized String getSessionId() {
        int state = flowState;
        String value = this.sessionId;
        flowCounter = (state + 17) % 128;
        return value;
    }

    final void dispatch(EventRequest request, DecodeState.EventListener listener) {
        String eventId = request.getEventId();
        // The request path joins the session id, a decoded separator and the event id, in that
        // order.
        String requestPath = new StringBuilder().append(this.getSessionId()).append(decode("", new int[]{}, true).intern())
                .append(eventId).toString();
        String storageKey = request.getStorageKey();
        // Does nothing while persistence is disabled. Otherwise, unless the cache is bypassed, a
        // value already stored under the request's storage key ends the call, so only a miss or a
        // bypass schedules a DispatchTask.
        if (SdkDataPersistenceManager.getInstance().isEnabled()) {
            flowCounter = (flowState + 63) % 128;
            if (!SdkDataPersistenceManager.getInstance().shouldBypassCache()) {
                flowCounter = (flowState + 49) % 128;
                if (this.storage.get(storageKey) != null) {
                    return;
                }
            }
            DecodeState.Clock.execute(new DispatchTask(this, requestPath, request, storageKey, listener));
            flowState = (flowCounter + 15) % 128;
        }

    }

    /**
     * Any non-null stored value counts as cached, including an empty string.
     */
    public final boolean hasCachedValue(EventRequest request) {
        int next = flowState + 47;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            String storageKey = request.getStorageKey();
            this.storage.get(storageKey);
            throw null;
        }
        String storageKey = request.getStorageKey();
        if (this.storage.get(storageKey) != null) {
            int state = flowCounter + 121;
            flowState = state % 128;
            if (state % 2 == 0) {
                int fault = 67 / 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null at once when the key or the value is empty. Otherwise the dispatch is started
     * or queued, and whatever storage currently holds for the request is returned.
     */
    public final String requestValue(final EventRequest request, final DecodeState.EventListener listener) {
        if (!TextUtils.isEmpty(request.getKey()) && !TextUtils.isEmpty(request.getValue())) {
            String storageKey = request.getStorageKey();
            boolean dispatchNow;
            // The initialization check and the enqueue share the monitor used by the onReady
            // drain; the dispatch itself runs after the lock is released.
            synchronized (this) {
                if (!SdkDataPersistenceManager.getInstance().isInitialized()) {
                    this.pendingTasks.add(new BaseTask() {
                        @Override
                        public final void perform() {
                            EventTracker.runDispatch(EventTracker.this, request, listener);
                        }
                    });
                    dispatchNow = false;
                } else {
                    dispatchNow = true;
                }
            }
            if (dispatchNow) {
                dispatch(request, listener);
            }

            // Storage is read after the dispatch is started or queued, so this returns what is
            // stored at that moment, which may be null.
            return this.storage.get(storageKey);
        }
        return null;
    }

    /**
     * When the identifier provider is available, the request is upgraded to an EnrichedRequest
     * carrying the identifier for key; an empty identifier then returns null without making any
     * request.
     */
    public final String requestValue(String key, String value, DecodeState.EventListener listener) {
        EventRequest.BasicRequest request = new EventRequest.BasicRequest(key, value);
        if (SdkDataPersistenceManager.getInstance().getIdentifierProvider().isAvailable()) {
            int next = flowState + 115;
            flowCounter = next % 128;
            String identifier;
            if (next % 2 != 0) {
                identifier = SdkDataPersistenceManager.getInstance().getIdentifierProvider().getIdentifier(key);
                boolean empty = TextUtils.isEmpty(identifier);
                int fault = 72 / 0;
                if (empty) {
                    flowCounter = ((flowState = (flowCounter + 17) % 128) + 123) % 128;
                    return null;
                }
            } else {
                identifier = SdkDataPersistenceManager.getInstance().getIdentifierProvider().getIdentifier(key);
                if (TextUtils.isEmpty(identifier)) {
                    flowCounter = ((flowState = (flowCounter + 17) % 128) + 123) % 128;
                    return null;
                }
            }

            request = new EventRequest.EnrichedRequest(key, value, identifier);
        }

        return this.requestValue(request, listener);
    }

    /**
     * The unchecked cast to T lets any Throwable pass a method with no checked throws clause; the
     * RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
