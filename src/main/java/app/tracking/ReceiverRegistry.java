/*
 * Keeps a process-wide registry of broadcast receivers, indexed both by receiver and by intent
 * action, created lazily by getInstance on the application context. dispatchIntent looks up
 * entries by the intent's action while the registry is enabled and can log resolution details;
 * pause disables it and unregisters every receiver, and resume enables it again. Pending batches
 * are drained on the main looper through DispatchHandler, which calls flushFromHandler and so
 * flushPending. Every access to the maps and the pending list happens under the receivers map's
 * monitor, and log text is built at run time by decryptChars and decryptString.
 */
package app.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

public final class ReceiverRegistry {
    /**
     * This lock guards only the lazy creation of the singleton in getInstance.
     */
    private static final Object lock = new Object();
    static int slot = 1;
    static int counter;
    private static char[] keys;
    private static long seed;
    private static ReceiverRegistry instance;
    private final Context context;
    private final Handler handler;
    /**
     * Maps each BroadcastReceiver to the list of IntentFilters it was registered with; its monitor
     * also guards receiversByAction and pending.
     */
    private final HashMap receivers = new HashMap();
    /**
     * Maps an action string to the list of entries for that action; unregisterReceiver removes an
     * action once its list is empty.
     */
    private final HashMap receiversByAction = new HashMap();
    /**
     * Holds queued PendingBatch objects; flushPending snapshots and clears the list under the
     * receivers lock.
     */
    private final ArrayList pending = new ArrayList();
    /**
     * pause clears this flag and resume sets it; while it is false, dispatchIntent returns false
     * at once.
     */
    private boolean enabled = true;

    static {
        // Runs when the class is loaded, so keys and seed are set before any decrypt call reads
        // them.
        initKeys();
        slot = (counter + 123) % 128;
    }

    private ReceiverRegistry(Context context) {
        this.context = context;
        // The handler is bound to the main looper, so flush messages are handled on the main
        // thread no matter which thread posts them.
        this.handler = new DispatchHandler(this, context.getMainLooper());
    }

    static void initKeys() {
        keys = new char[]{};
        seed = 5238953873678232030L;
    }

    public static ReceiverRegistry getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Storing the application context rather than the caller's context keeps the
                // singleton from holding an Activity; later calls ignore their argument.
                instance = new ReceiverRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    // Called from the handler thread; the counter updates are part of the obfuscated control flow.
    static void flushFromHandler(ReceiverRegistry registry) {
        // counter gets slot plus 23 modulo 128 before the flush and slot plus 81 after it; slot 1,
        // for example, gives 24 and then 82.
        int next = slot + 23;
        counter = next % 128;
        int parity = next % 2;
        registry.flushPending();
        if (parity != 0) {
            throw null;
        }
        counter = (slot + 81) % 128;
    }

    // Permutes the encoded characters with the seed, then XORs everything past the 4-char header.
    private static String decryptString(String str, int shift) {
        // A null str reaches permuteChars as a null array; the result must have at least 4
        // characters, or the String constructor below throws.
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (ArrayShuffle.lock) {
            char[] decoded = ArrayShuffle.permuteChars(seed, chars, shift);
            // cursorA and cursorB are shared static fields, so this loop runs under the
            // ArrayShuffle lock. Each position from 4 on is XORed with one of the first four
            // characters (index % 4) and with (index − 4) × seed, truncated to char; those first
            // four characters are dropped from the result.
            ArrayShuffle.cursorA = 4;
            while (ArrayShuffle.cursorA < decoded.length) {
                ArrayShuffle.cursorB = ArrayShuffle.cursorA - 4;
                decoded[ArrayShuffle.cursorA] = (char) ((decoded[ArrayShuffle.cursorA] ^ decoded[ArrayShuffle.cursorA % 4]) ^ (ArrayShuffle.cursorB * seed));
                ArrayShuffle.cursorA++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    // Reads a slice of the key table and undoes bit folding, rotation, reversal and shifting.
    private static String decryptChars(String str, int[] params, boolean reverse) {
        byte[] bits = null;
        try {
            if (str != null) {
                bits = str.getBytes("");
            }

            synchronized (LockedCounter.lock) {
                // params must hold at least four values: the start and length of the slice in
                // keys, the amount subtracted from each character, and the left-rotation count.
                // start plus length must lie within keys, or arraycopy throws.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(ReceiverRegistry.keys, start, chars, 0, length);
                // When bits is present, each output character is twice the key character, plus the
                // bit at that index, minus the previous output; key chars 5 and 7 with bits 1, 0
                // give 11 and then 14 − 11 = 3. bits needs at least length entries.
                if (bits != null) {
                    char[] temp = new char[length];
                    int previous = 0;
                    LockedCounter.counter = 0;
                    while (LockedCounter.counter < length) {
                        if (bits[LockedCounter.counter] == 1) {
                            temp[LockedCounter.counter] = (char) ((chars[LockedCounter.counter] << 1) + 1 - previous);
                        } else {
                            temp[LockedCounter.counter] = (char) ((chars[LockedCounter.counter] << 1) - previous);
                        }

                        previous = temp[LockedCounter.counter];
                        ++LockedCounter.counter;
                    }

                    chars = temp;
                }

                // This is the same left rotation as in the other decoders, applied after bit
                // folding and before reversal.
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    System.arraycopy(temp, 0, chars, length - rotation, rotation);
                    System.arraycopy(temp, rotation, chars, 0, length - rotation);
                }

                if (reverse) {
                    char[] temp = new char[length];
                    LockedCounter.counter = 0;
                    for (; LockedCounter.counter < length; LockedCounter.counter++) {
                        temp[LockedCounter.counter] = chars[length - LockedCounter.counter - 1];
                    }

                    chars = temp;
                }

                // The subtraction uses params[2], the same value as shift, and comes last, after
                // folding, rotation and reversal.
                if (shift > 0) {
                    for (LockedCounter.counter = 0; LockedCounter.counter < length; LockedCounter.counter++) {
                        chars[LockedCounter.counter] = (char) (chars[LockedCounter.counter] - params[2]);
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final void flushPending() {
        // Each pass snapshots and clears pending under the receivers lock and handles the batches
        // outside it, looping until the queue is empty, so a batch queued during handling is
        // picked up by the next pass.
        while (true) {
            PendingBatch[] batches;
            synchronized (this.receivers) {
                int size = this.pending.size();
                if (size <= 0) break;
                batches = new PendingBatch[size];
                this.pending.toArray(batches);
                this.pending.clear();
            }
            for (PendingBatch pendingBatch : batches) {
                if (pendingBatch.intents.size() > 0) {
                    android.support.v4.media.session.b_2.a(pendingBatch.intents.get(0));
                    throw null;
                }
            }
        }
    }

    private void removeAllReceivers() {
        synchronized (this.receivers) {
            // The loop walks a copy of the key set, because unregisterReceiver removes from
            // receivers and would otherwise break the iteration with a
            // ConcurrentModificationException.
            for (Object broadcastReceiver : new HashMap(this.receivers).keySet()) {
                unregisterReceiver((BroadcastReceiver) broadcastReceiver);
            }
        }
    }

    private void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        synchronized (this.receivers) {
            // Removing the receiver returns its filter list; an unknown receiver yields null, and
            // the method returns without changing anything.
            ArrayList filters = (ArrayList) this.receivers.remove(broadcastReceiver);
            if (filters == null) {
                return;
            }
            for (int filterIndex = 0; filterIndex < filters.size(); filterIndex++) {
                IntentFilter intentFilter = (IntentFilter) filters.get(filterIndex);
                // Each action of each filter is looked up in receiversByAction, and an action
                // whose list is empty is dropped from the map.
                for (int actionIndex = 0; actionIndex < intentFilter.countActions(); actionIndex++) {
                    String action = intentFilter.getAction(actionIndex);
                    ArrayList entries = (ArrayList) this.receiversByAction.get(action);
                    if (entries != null) {
                        if (entries.size() > 0) {
                            android.support.v4.media.session.b_2.a(entries.get(0));
                            throw null;
                        }
                        if (entries.size() <= 0) {
                            this.receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }

    public final synchronized void pause() {
        counter = (slot + 17) % 128;
        // enabled is cleared before any receiver is unregistered; counter ends as slot plus 5
        // modulo 128.
        this.enabled = false;
        removeAllReceivers();
        counter = (slot + 5) % 128;
    }

    public final synchronized void resume() {
        // slot becomes counter plus 83 modulo 128, so a counter of 0 gives 83.
        slot = (counter + 83) % 128;
        int parity = slot % 2;
        this.enabled = true;
    }

    public final boolean dispatchIntent(Intent intent) {
        // The tag is built on every call, even when dispatch is disabled and nothing gets logged.
        String tag = decryptChars("", new int[]{}, false).intern();
        if (!this.enabled) {
            return false;
        }
        synchronized (this.receivers) {
            intent.getAction();
            // resolveTypeIfNeeded asks the content resolver for a MIME type when the intent sets
            // none; the type and the scheme appear only in the debug log line.
            String resolvedType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            intent.getData();
            String scheme = intent.getScheme();
            intent.getCategories();
            // Intent.FLAG_DEBUG_LOG_RESOLUTION
            boolean debugLog = (intent.getFlags() & 8) != 0;
            if (debugLog) {
                Log.v(tag, new StringBuilder().append(decryptChars("", new int[]{}, false).intern()).append(resolvedType).append(decryptString("", View.resolveSizeAndState(0, 0, 0)).intern()).append(scheme).append(decryptChars("", new int[]{}, true).intern()).append(intent).toString());
            }
            // Lookup uses only the action; when no list exists for it, the method falls through
            // and returns false.
            ArrayList arrayList = (ArrayList) this.receiversByAction.get(intent.getAction());
            if (arrayList != null) {
                if (debugLog) {
                    Log.v(tag, new StringBuilder().append(decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16).intern()).append(arrayList).toString());
                }
                if (arrayList.size() > 0) {
                    android.support.v4.media.session.b_2.a(arrayList.get(0));
                    if (debugLog) {
                        new StringBuilder().append(decryptChars("", new int[]{}, false).intern());
                        throw null;
                    }
                    throw null;
                }
            }
            return false;
        }
    }

    /**
     * The cast to the erased type parameter T lets a checked throwable escape without being
     * declared, and the RuntimeException return type lets callers write throw sneakyThrow(...) to
     * satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * intents holds the queued intents of one batch; flushPending checks whether the list is
     * non-empty.
     */
    abstract static class PendingBatch {
        ArrayList intents;
    }
}
