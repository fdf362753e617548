/*
 * Bridge functions that turn a host, an argument list and a callback into a BaseTask and hand it
 * to TaskExecutor to schedule after a delay, schedule timed, cancel, pause, run or stop.
 * createTask reuses a task found at index 0 or wraps the FunctionExecutor there, with its
 * arguments, into a DeferredAction, and readLongArgument takes the delay from the same list. Each
 * function returns null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public final class TaskFunctions extends TypedLists {
    private static long keyLong;
    /**
     * keyLong, keyInt and keyChar are folded by XOR into every character decodeString produces.
     */
    private static int keyInt = -727503175;
    private static char keyChar;
    private static int lastState = 0;
    private static int nextState = 1;

    /**
     * The task is built before the delay is read; for [executor, 500, args] the delay is 500, and
     * with no Integer present it is 0.
     */
    public final Object scheduleDelayed(BridgeHost context, List list, DecodeState.Callback2 callback) {
        int i = lastState + 111;
        nextState = i % 128;
        if (i % 2 == 0) {
            DecodeState.TaskExecutor.scheduleDelayed(createTask(context, list, callback), readLongArgument(list));
            throw null;
        }
        DecodeState.TaskExecutor.scheduleDelayed(createTask(context, list, callback), readLongArgument(list));
        return null;
    }

    public final Object cancelTask(BridgeHost bridgeHost, List list, DecodeState.Callback2 callback2) {
        lastState = (nextState + 13) % 128;
        DecodeState.TaskExecutor.cancel(createTask(bridgeHost, list, callback2));
        int i = lastState + 29;
        nextState = i % 128;
        if (i % 2 == 0) {
            int i1 = 41 / 0;
        }
        return null;
    }

    public final Object pauseTask(BridgeHost context, List list, DecodeState.Callback2 callback) {
        nextState = (lastState + 25) % 128;
        DecodeState.TaskExecutor.pause(createTask(context, list, callback));
        int i = nextState;
        lastState = (i + 39) % 128;
        if ((i + 45) % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns the task at index 0, or wraps the executor at index 0 with the argument list
     * (index 1, or index 2 when the list has more than two entries) into a deferred action.
     */
    public final BaseTask createTask(BridgeHost bridgeHost, List list, DecodeState.Callback2 callback2) {
        nextState = (lastState + 39) % 128;
        try {
            if (TypedLists.isInstanceAt(list, 0, BaseTask.class)) {
                lastState = (nextState + 105) % 128;
                return (BaseTask) TypedLists.getTyped(list, 0, BaseTask.class);
            }
            FunctionExecutor fe = (FunctionExecutor) TypedLists.getTyped(list, 0, FunctionExecutor.class);
            List list2;
            // For [executor, args] the list sits at index 1; for [executor, 500, args] index 1
            // holds the delay, so the list is taken from index 2.
            if (list.size() <= 2) {
                list2 = TypedLists.getList(list, 1);
            } else {
                nextState = (lastState + 49) % 128;
                list2 = TypedLists.getList(list, 2);
            }
            return new DeferredAction(list2, fe, callback2, bridgeHost);
        } catch (Exception e) {
            DecodeState.ErrorReporter.report(bridgeHost.getTag(), decodeString((char) (30232 + TextUtils.indexOf("", "", 0)), "", "", "", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
            return null;
        }
    }

    public final Object scheduleTimed(BridgeHost bridgeHost, List list, DecodeState.Callback2 callback2) {
        BaseTask task;

        lastState = (nextState + 23) % 128;
        task = createTask(bridgeHost, list, callback2);
        long read = readLongArgument(list);
        DecodeState.TaskExecutor.scheduleTimed(task, read);
        int i = lastState;
        nextState = (i + 77) % 128;
        if (!((i + 17) % 2 != 0)) {
            throw null;
        }
        return null;
    }

    public final Object runTask(BridgeHost context, List list, DecodeState.Callback2 callback) {
        lastState = (nextState + 1) % 128;
        DecodeState.TaskExecutor.run(createTask(context, list, callback));
        lastState = (nextState + 27) % 128;
        return null;
    }

    // Reads the delay from index 1 if it holds an Integer, otherwise from index 2 when present.
    private static long readLongArgument(List list) {
        int i = nextState + 99;
        lastState = i % 128;
        long j;
        // For [executor, args] neither branch matches and the delay is 0; a found Integer is
        // widened to long unchanged.
        if ((i % 2 != 0 ? list.size() > 1 : list.size() > 1) && TypedLists.isInstanceAt(list, 1, Integer.class)) {
            j = ((Integer) TypedLists.getTyped(list, 1, Integer.class)).intValue();
            lastState = (nextState + 71) % 128;
        } else if (list.size() > 2) {
            nextState = (lastState + 75) % 128;
            j = ((Integer) TypedLists.getTyped(list, 2, Integer.class)).intValue();
        } else {
            j = 0;
        }
        nextState = (lastState + 107) % 128;
        return j;
    }

    public final Object stopTask(BridgeHost bridgeHost, List list, DecodeState.Callback2 callback2) {
        int i = nextState + 125;
        lastState = i % 128;
        if (i % 2 != 0) {
            DecodeState.TaskExecutor.stop(createTask(bridgeHost, list, callback2));
            int i1 = 13 / 0;
        } else {
            DecodeState.TaskExecutor.stop(createTask(bridgeHost, list, callback2));
        }
        return null;
    }

    // Decodes an obfuscated string with a rolling key derived from the two key strings.
    private static String decodeString(char character, String digestKey, String secret, String text, int offsetShift) {
        // A null text, secret or digestKey leaves its array null, so the clone or length read
        // below throws NullPointerException.
        char[] inputBytes = (char[]) (text != null ? text.toCharArray() : text);
        char[] keyParts = (char[]) (secret != null ? secret.toCharArray() : secret);
        char[] largeKey = (char[]) (digestKey != null ? digestKey.toCharArray() : digestKey);
        // counter and marker are shared static fields of MixState, so the lock keeps concurrent
        // decodes from interleaving.
        synchronized (DecodeState.MixState.lock) {
            // Working copies let key state change per character; both keys need at least four
            // characters, since indexes 0 to 3 are used.
            char[] combinedKey = keyParts.clone();
            char[] largerKey = largeKey.clone();
            // The seed character is XORed into the first char of secret, and offsetShift is added
            // to the third char of digestKey.
            combinedKey[0] = (char) (character ^ combinedKey[0]);
            largerKey[2] = (char) (largerKey[2] + offsetShift);
            int inputLength = inputBytes.length;
            char[] decodedChars = new char[inputLength];
            DecodeState.MixState.counter = 0;
            while (DecodeState.MixState.counter < inputLength) {
                // At counter 0 the step reads slots 0 and 2 and rewrites slot 3; at counter 1 it
                // reads 1 and 3 and rewrites 0.
                int idxA = (DecodeState.MixState.counter + 2) % 4;
                int idxB = (DecodeState.MixState.counter + 3) % 4;

                // The remainder becomes marker and the new combinedKey[idxB], while the quotient
                // from combinedKey[idxB] replaces largerKey[idxB], so that quotient must be taken
                // before combinedKey[idxB] is overwritten.
                char mixedA = (char) ((combinedKey[DecodeState.MixState.counter % 4] * 32718 + largerKey[idxA]) % 65535);
                DecodeState.MixState.marker = mixedA;
                largerKey[idxB] = (char) ((combinedKey[idxB] * 32718 + largerKey[idxA]) / 65535);
                combinedKey[idxB] = mixedA;

                // The output is the input character XORed with marker and the three static key
                // fields, cut to 16 bits.
                char resultChar = (char) (keyLong ^ (keyInt ^ keyChar ^ (int) (inputBytes[DecodeState.MixState.counter] ^ DecodeState.MixState.marker)));
                decodedChars[DecodeState.MixState.counter] = resultChar;
                DecodeState.MixState.counter++;
            }
            return new String(decodedChars);
        }
    }
}
