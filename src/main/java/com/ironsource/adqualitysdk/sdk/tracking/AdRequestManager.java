/*
 * Tracks whether the device has a connected network and tells registered callbacks when that
 * changes. The constructor registers this receiver on the application context for one intent
 * action. Each broadcast is handed to a ConnectivityTask on a background executor, and that task
 * later updates the connected flag through setConnectedState. The connected flag and the listener
 * set are both guarded by this instance's monitor. Listener loops run over a copy of the set, so
 * callbacks can change the set while a loop is running. Each instance stays registered until
 * unregister is called.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AdRequestManager extends BroadcastReceiver {
    private static char[] charTable;
    static int sequenceIndex = 1;
    static String logTag;
    static int sequenceState;
    /**
     * Starts false and stays false until a follow-up task reports a connection; it is read and
     * written only through the synchronized accessors.
     */
    private boolean connected;
    /**
     * The application context is kept, not the caller's, so that registration and unregister use
     * the same context and no Activity is held alive.
     */
    private Context context;
    /**
     * A HashSet, so adding the same callback twice keeps one entry; all access goes through
     * synchronized methods.
     */
    private Set listeners;

    static {
        initCharTable();
        // Computed once at class load and shared with ConnectivityTask through getLogTag.
        logTag = decode("", new int[]{}, false).intern();
        sequenceState = (sequenceIndex + 103) % 128;
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Static entry point the follow-up tasks use to change the flag on a given manager.
     */
    static void setConnectedState(AdRequestManager adRequestManager, boolean connected) {
        sequenceState = (sequenceIndex + 33) % 128;
        adRequestManager.setConnected(connected);
        sequenceState = (sequenceIndex + 1) % 128;
    }

    /**
     * The result depends only on the context's active network; the manager argument plays no part
     * in the lookup.
     */
    static boolean checkConnectivity(AdRequestManager adRequestManager, Context context) {
        int i = sequenceState + 75;
        sequenceIndex = i % 128;
        boolean result;
        if (i % 2 == 0) {
            result = checkNetworkConnected(context);
            int unused = 44 / 0;
        } else {
            result = checkNetworkConnected(context);
        }
        sequenceState = (sequenceIndex + 33) % 128;
        return result;
    }

    static String getLogTag() {
        int i = sequenceIndex + 89;
        sequenceState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return logTag;
    }

    /**
     * Calls getApplicationContext on the argument, so a null context fails here. Every instance
     * registers itself and must later be paired with unregister.
     */
    public AdRequestManager(Context context) {
        this.connected = false;
        this.listeners = new HashSet();
        this.context = context.getApplicationContext();
        DecodeState.Logger.debug(logTag, decode("", new int[]{}, true).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decode("", new int[]{}, false).intern());
        // Registration comes last, after listeners and context are set, so a broadcast delivered
        // at once finds the fields ready.
        this.context.registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // onReceive only queues the work, so the broadcast callback returns quickly; each
        // broadcast gets its own task carrying its own intent.
        DecodeState.TaskExecutor.submit(new ConnectivityTask(this, intent, context));
        sequenceState = (sequenceIndex + 25) % 128;
    }

    /**
     * Synchronized with removeListener and copyListeners, so the set never changes while a copy is
     * being made.
     */
    public final synchronized void addListener(DecodeState.Callback listener) {
        int i = sequenceIndex + 87;
        sequenceState = i % 128;
        this.listeners.add(listener);
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final synchronized void removeListener(DecodeState.Callback listener) {
        sequenceState = (sequenceIndex + 57) % 128;
        this.listeners.remove(listener);
        sequenceState = (sequenceIndex + 5) % 128;
    }

    public final void notifyAllListeners() {
        int i = sequenceIndex + 45;
        sequenceState = i % 128;
        if (i % 2 != 0) {
            copyListeners().iterator();
            throw null;
        }
        // Walks a snapshot, not the live set, so the set may change during the loop.
        Iterator iterator = copyListeners().iterator();
        sequenceIndex = (sequenceState + 111) % 128;
        while (iterator.hasNext()) {
            sequenceIndex = (sequenceState + 73) % 128;
            iterator.next();
        }
        sequenceState = (sequenceIndex + 31) % 128;
    }

    /**
     * Each callback runs outside the lock on a snapshot, so a callback may add or remove
     * listeners, including itself, without a ConcurrentModificationException. HashSet order means
     * callbacks run in no fixed order.
     */
    public final void dispatchEvents() {
        sequenceIndex = (sequenceState + 93) % 128;
        for (DecodeState.Callback callback : (Set<DecodeState.Callback>) copyListeners()) {
            callback.run();
            sequenceState = (sequenceIndex + 113) % 128;
        }
    }

    /**
     * The copy is made under the lock; an empty set gives an empty copy, and both loops then do
     * nothing.
     */
    private synchronized Set copyListeners() {
        HashSet copy = new HashSet(this.listeners);
        sequenceState = (sequenceIndex + 83) % 128;
        return copy;
    }

    public final void unregister() {
        sequenceState = (sequenceIndex + 35) % 128;
        // Android throws IllegalArgumentException if this receiver is not registered, so a second
        // call fails.
        this.context.unregisterReceiver(this);
        sequenceState = (sequenceIndex + 91) % 128;
    }

    /**
     * Returns true only when an active network exists and reports connected; a null context or no
     * active network gives false. The network type name is logged only on success.
     */
    static boolean checkNetworkConnected(Context context) {
        sequenceState = (sequenceIndex + 85) % 128;
        NetworkInfo networkInfo = getActiveNetwork(context);
        if (networkInfo != null && networkInfo.isConnected()) {
            DecodeState.Logger.info(logTag, decode("", new int[]{}, true).intern() + networkInfo.getTypeName() + decode("", new int[]{}, true).intern());
            sequenceState = (sequenceIndex + 15) % 128;
            return true;
        }
        return false;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        int index = sequenceIndex;
        int i = index + 107;
        sequenceState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (context != null) {
            // The system service is cast to ConnectivityManager, and its active network info may
            // be null when no network is up.
            return ((ConnectivityManager) context.getSystemService(decode(null, new int[]{}, true).intern())).getActiveNetworkInfo();
        }
        index += 25;
        sequenceState = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Synchronized so a value written by an executor thread in setConnected is seen by readers on
     * other threads.
     */
    public final synchronized boolean isConnected() {
        int i = sequenceState + 17;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        boolean result = this.connected;
        sequenceState = (sequenceIndex + 97) % 128;
        return result;
    }

    final synchronized void setConnected(boolean value) {
        int i = sequenceIndex;
        this.connected = value;
        sequenceState = (i + 37) % 128;
    }

    // Decodes an obfuscated string from the character table: optional bit mixing, rotation, reversal and shift.
    private static String decode(String s, int[] params, boolean reverse) {
        try {
            byte[] bits = s != null ? s.getBytes("") : null;
            String result;
            // The cursor is static shared state, so the lock keeps concurrent decodes from
            // overwriting each other's position.
            synchronized (DecodeState.CharCipher.lock) {
                // params holds offset, length, shift and rotation in that order; length chars are
                // copied from the table starting at offset.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // When s is given, each char becomes twice itself, plus its bit, minus the
                // previous output char. For example, chars [3,5] with bits [1,0] give 3*2+1-0=7,
                // then 5*2-7=3.
                if (bits != null) {
                    char[] mixed = new char[length];
                    DecodeState.CharCipher.cursor = 0;
                    char previous = '\0';
                    while (DecodeState.CharCipher.cursor < length) {
                        int index = DecodeState.CharCipher.cursor;
                        if (bits[index] == 1) {
                            mixed[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            mixed[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = mixed[index];
                        DecodeState.CharCipher.cursor = index + 1;
                    }
                    chars = mixed;
                }
                // Moves the first rotation chars to the end: "abcde" with rotation 2 gives tail 3
                // and becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.CharCipher.cursor = 0;
                    while (DecodeState.CharCipher.cursor < length) {
                        int index = DecodeState.CharCipher.cursor;
                        reversed[index] = chars[length - index - 1];
                        DecodeState.CharCipher.cursor = index + 1;
                    }
                    chars = reversed;
                }
                // Lowers every char by shift, applied after rotation and reversal.
                if (shift > 0) {
                    DecodeState.CharCipher.cursor = 0;
                    while (DecodeState.CharCipher.cursor < length) {
                        int index = DecodeState.CharCipher.cursor;
                        chars[index] -= shift;
                        DecodeState.CharCipher.cursor = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Checked exceptions such as UnsupportedEncodingException from getBytes leave the
            // method unchecked.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
