/*
 * Describes the Smaato SDK to the tracker. getSdkKey and getTag produce strings decoded from the
 * static char table by decodeWithKey. createProvider wraps the key in a SmaatoProvider, and
 * getSdkClass names SmaatoSdk for detection. Two static counters are stepped modulo 128 by each
 * method.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoSdkProvider extends AdInstance2 {
    private static int stateSlot;
    private static int stateToggle = 1;
    private static char[] charTable = new char[0];

    // Takes a slice of the char table, then optionally unfolds it by the given bits, rotates, reverses and shifts it.
    private static String decodeWithKey(String str, int[] key, boolean reverse) {
        try {
            String result;
            synchronized (DecodeState.LockedCounter.lock) {
                // Each byte of str is a one-bit flag per position; only the value 1 changes the
                // output.
                byte[] bytes = str != null ? str.getBytes("") : null;
                char[] table = charTable;
                // The key array holds start offset, length, a delta to subtract and a rotation
                // amount, in that order, so it needs at least four entries.
                int start = key[0];
                int length = key[1];
                int delta = key[2];
                int rotation = key[3];
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                int index = 0;
                if (bytes != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    for (int position = 0; position < length; position = DecodeState.LockedCounter.counter) {
                        DecodeState.LockedCounter.counter = position;
                        if (bytes[position] == 1) {
                            // Each char is doubled, plus one if its flag is 1, minus the previous
                            // output, so each step depends on the one before. With table chars
                            // {3,5} and flags {1,0}, the first char becomes 2*3+1-0 = 7 and the
                            // second 2*5-7 = 3.
                            decoded[position] = (char) (((chars[position] << 1) + 1) - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        DecodeState.LockedCounter.counter = position + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (index < length) {
                        DecodeState.LockedCounter.counter = index;
                        reversed[index] = chars[(length - index) - 1];
                        index = DecodeState.LockedCounter.counter + 1;
                        DecodeState.LockedCounter.counter = index;
                    }
                    chars = reversed;
                }
                // key[2] is subtracted from every char; a delta of 0 or less skips this step.
                if (delta > 0) {
                    for (int position = 0; position < length; position = DecodeState.LockedCounter.counter) {
                        DecodeState.LockedCounter.counter = position;
                        chars[position] = (char) (chars[position] - key[2]);
                        DecodeState.LockedCounter.counter = position + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final String getSdkKey() {
        stateSlot = (stateToggle + 109) % 128;
        // Interning makes equal keys share one String instance.
        String intern = decodeWithKey("", new int[0], true).intern();
        int next = stateSlot + 51;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final AdResponse createProvider() {
        // Each call builds a new provider and decodes the key again.
        SmaatoProvider smaatoProvider = new SmaatoProvider(getSdkKey());
        stateSlot = (stateToggle + 39) % 128;
        return smaatoProvider;
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final String getTag() {
        stateToggle = (stateSlot + 79) % 128;
        // Both branches make the same call, so the counter's parity does not change the result.
        String intern = (stateToggle % 2 == 0 ? decodeWithKey("", new int[0], true) : decodeWithKey("", new int[0], true)).intern();
        stateToggle = (stateSlot + 67) % 128;
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final Class getSdkClass() {
        stateSlot = (stateToggle + 39) % 128;
        // Only the class literal is returned; the SDK is not initialised here.
        Class<SmaatoSdk> cls = SmaatoSdk.class;
        int next = stateSlot + 77;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 37 / 0;
        }
        return cls;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked type need not be declared. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
