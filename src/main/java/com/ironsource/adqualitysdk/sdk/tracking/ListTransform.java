/*
 * Applies a script callback to each element of a list, either collecting the callback's values
 * (map) or keeping the elements for which it returns true (filter). Arguments are read by
 * position: the list, the callback, then an optional host and/or an optional list of extra
 * arguments. Each call runs in the chosen host's scope. On an exception the error is reported
 * under the calling host's name and the input list is returned unchanged. Report messages come
 * from decodeString, which uses a static counter that is shared and guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.ArrayList;
import java.util.List;

public final class ListTransform extends TypedLists {
    /**
     * tokenSeed and tokenIndex are static counters that every update keeps in 0–127. They are
     * shared by all instances without synchronization, and their parity picks branches in the
     * methods below.
     */
    private static int tokenSeed;
    private static int tokenIndex = 1;
    /**
     * Source characters for decodeString; params index into this array, so offset plus len must
     * stay within its length or arraycopy throws.
     */
    private static char[] encodedData = {};

    // Decodes an obfuscated string from encodedData using the given offset, length, subtrahend and rotation.
    private static String decodeString(String str, int[] params, boolean direction) {
        try {
            byte[] seed = str != null ? str.getBytes("") : null;
            // The loop counter is a shared static field, so the whole decode holds this lock to
            // keep concurrent decodes from overwriting it.
            synchronized (DecodeState.LockedCounter.lock) {
                int offset = params[0];
                int len = params[1];
                int start = params[2];
                int shift = params[3];
                char[] buffer = encodedData;
                char[] codes = new char[len];
                System.arraycopy(buffer, offset, codes, 0, len);
                // With a seed, each output char is twice the source char, plus one where the seed
                // byte is 1, minus the previous output char; e.g. source 5, seed byte 1 and
                // previous output 3 give 10 + 1 - 3 = 8.
                if (seed != null) {
                    char[] mixed = new char[len];
                    DecodeState.LockedCounter.counter = 0;
                    char carry = 0;
                    while (DecodeState.LockedCounter.counter < len) {
                        if (seed[DecodeState.LockedCounter.counter] == 1) {
                            mixed[DecodeState.LockedCounter.counter] = (char) (((codes[DecodeState.LockedCounter.counter] << 1) + 1) - carry);
                        } else {
                            mixed[DecodeState.LockedCounter.counter] = (char) ((codes[DecodeState.LockedCounter.counter] << 1) - carry);
                        }
                        carry = mixed[DecodeState.LockedCounter.counter];
                        DecodeState.LockedCounter.counter++;
                    }
                    codes = mixed;
                }
                // Rotates left by shift: with len 5 and shift 2, abcde becomes cdeab.
                if (shift > 0) {
                    char[] swapped = new char[len];
                    System.arraycopy(codes, 0, swapped, 0, len);
                    int partA = len - shift;
                    System.arraycopy(swapped, 0, codes, partA, shift);
                    System.arraycopy(swapped, shift, codes, 0, partA);
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (direction) {
                    char[] reversed = new char[len];
                    DecodeState.LockedCounter.counter = 0;
                    while (DecodeState.LockedCounter.counter < len) {
                        reversed[DecodeState.LockedCounter.counter] = codes[(len - DecodeState.LockedCounter.counter) - 1];
                        DecodeState.LockedCounter.counter++;
                    }
                    codes = reversed;
                }
                if (start > 0) {
                    DecodeState.LockedCounter.counter = 0;
                    while (DecodeState.LockedCounter.counter < len) {
                        // Subtracts params[2], the same value as start, from every char.
                        codes[DecodeState.LockedCounter.counter] = (char) (codes[DecodeState.LockedCounter.counter] - params[2]);
                        DecodeState.LockedCounter.counter++;
                    }
                }
                return new String(codes);
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through sneakyThrow without being declared or wrapped.
            throw ListTransform.<RuntimeException>sneakyThrow(thrown);
        }
    }

    public final Object mapList(BridgeHost bridgeHost, List arguments) {
        // Argument 0 is read outside the try block, so a failure here is not reported and
        // propagates to the caller.
        List extendedList = (List) getTyped(arguments, 0, List.class);
        try {
            FunctionExecutor callbackFunction = (FunctionExecutor) getTyped(arguments, 1, FunctionExecutor.class);
            List additionalArgs = new ArrayList<>();
            BridgeHost targetHost = bridgeHost;
            if (arguments.size() > 2) {
                int token = tokenSeed + 31;
                tokenIndex = token % 128;
                if ((token % 2 == 0 ? !isInstanceAt(arguments, 3, BridgeHost.class) : !isInstanceAt(arguments, 2, BridgeHost.class))) {
                    additionalArgs = getList(arguments, 2);
                } else {
                    targetHost = (BridgeHost) getTyped(arguments, 2, BridgeHost.class);
                    if (arguments.size() > 3) {
                        tokenSeed = (tokenIndex + 71) % 128;
                        additionalArgs = getList(arguments, 3);
                    }
                }
            }
            List result = new ArrayList<>();
            // Each element is put at the front of the extra arguments for its call and removed
            // right after. The callback therefore sees the element first, and the list returns to
            // its former content; with extras [x] and elements [a, b] the calls get [a, x] and
            // then [b, x].
            for (int i = 0; i < extendedList.size(); i++) {
                additionalArgs.add(0, extendedList.get(i));
                // The callback's wrapped result is unwrapped with getValue, so result holds plain
                // values in input order.
                result.add(callbackFunction.execute(targetHost.getScope(), targetHost, additionalArgs).getValue());
                additionalArgs.remove(0);
                tokenIndex = (tokenSeed + 35) % 128;
            }
            return result;
        } catch (Exception e) {
            // Any exception, including one thrown by the callback, is reported under the calling
            // host's name rather than the target host's. The untouched input list is returned
            // instead of a partial result.
            DecodeState.ErrorReporter.report(bridgeHost.getName(), decodeString("", new int[]{}, true).intern(), e);
            return extendedList;
        }
    }

    /**
     * Runs mapList only for its side effects and discards the mapped list, returning null.
     */
    public final Object mapListQuietly(BridgeHost bridgeHost, List arguments) {
        tokenIndex = (tokenSeed + 101) % 128;
        if ((tokenSeed + 101) % 2 == 0) {
            mapList(bridgeHost, arguments);
            int i = 97 / 0;
        } else {
            mapList(bridgeHost, arguments);
        }
        return null;
    }

    /**
     * Keeps the elements for which the callback result is true, in their original order; error
     * reporting and the fallback to the input list match mapList.
     */
    public final Object filterList(BridgeHost bridgeHost, List arguments) {
        List extendedList = (List) getTyped(arguments, 0, List.class);
        try {
            FunctionExecutor callbackFunction = (FunctionExecutor) getTyped(arguments, 1, FunctionExecutor.class);
            List additionalArgs = new ArrayList<>();
            BridgeHost targetHost = bridgeHost;
            if (arguments.size() > 2) {
                // If index 2 holds a host, callbacks run against it and an optional list at index
                // 3 supplies the extra arguments; otherwise index 2 is itself the extra-argument
                // list.
                if (isInstanceAt(arguments, 2, BridgeHost.class)) {
                    targetHost = (BridgeHost) getTyped(arguments, 2, BridgeHost.class);
                    if (arguments.size() > 3) {
                        tokenIndex = (tokenSeed + 9) % 128;
                        additionalArgs = getList(arguments, 3);
                    }
                } else {
                    additionalArgs = getList(arguments, 2);
                }
            }
            List filteredList = new ArrayList<>();
            for (int i = 0; i < extendedList.size(); i++) {
                additionalArgs.add(0, extendedList.get(i));
                if (callbackFunction.execute(targetHost.getScope(), targetHost, additionalArgs).isTrue()) {
                    int token = tokenSeed + 119;
                    tokenIndex = token % 128;
                    if (token % 2 != 0) {
                        // The original element is kept, not the callback's value.
                        filteredList.add(extendedList.get(i));
                    } else {
                        filteredList.add(extendedList.get(i));
                        Object obj = null;
                        obj.hashCode();
                    }
                }
                additionalArgs.remove(0);
            }
            return filteredList;
        } catch (Exception e) {
            DecodeState.ErrorReporter.report(bridgeHost.getName(), decodeString("", new int[]{}, false).intern(), e);
            return extendedList;
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
