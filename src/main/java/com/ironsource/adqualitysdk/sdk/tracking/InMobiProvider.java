/*
 * Supplies a name, an identifier, a LoaderPlugin and the imported SDK entry class as this
 * AdInstance2's target. Its decryptString walks the encoded units from last to first, looks each
 * one up in its own charTable and subtracts a shift of 179. It holds the same
 * DecodeState.ByteDecodeState lock and scratch fields as AudioProvider. The counters stateIndex
 * and keyOffset advance mod 128 in each override, and their parity picks branches, so results can
 * depend on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiProvider extends AdInstance2 {

    /**
     * Subtracted from each table entry chosen while decoding.
     */
    private static int shift = 179;

    /**
     * Counters kept in 0..127; each override reads one, writes the other and may branch on parity.
     */
    private static int stateIndex;
    private static int keyOffset = 1;
    
    /**
     * Lookup table for decoding, indexed by an encoded unit plus or minus the offset.
     */
    private static char[] charTable = {};
    
    /**
     * Decoding source order: encoded bytes, then source characters, then the int codes.
     */
    private static boolean useBytes = true;
    private static boolean useSource = true;
    
    @Override
    public final String getName() {
        // With keyOffset at its initial 1 the sum is 38, which is even, so the offset is the
        // indexOf result plus 127; the sum also becomes stateIndex.
        int i = keyOffset + 37;
        stateIndex = i % 128;
        return decryptString(null, i % 2 != 0 ? TextUtils.indexOf("", "") * 97 : TextUtils.indexOf("", "") + 127, null,
                "").intern();
    }

    @Override
    public final AdResponse getPlugin() {
        // getName runs first, so its counter update happens before this one.
        LoaderPlugin plugin = new LoaderPlugin(getName());
        int i = stateIndex + 17;
        keyOffset = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return plugin;
    }

    /**
     * Decodes the identifier string.
     */
    @Override
    public final String getIdentifier() {
        // indexOf of a char in an empty string is -1, so the offset passed below is 127.
        stateIndex = (keyOffset + 13) % 128;
        String identifier = decryptString(null, 126 - TextUtils.indexOf("", '0'), null,
                "").intern();
        int i = stateIndex + 15;
        keyOffset = i % 128;
        if (i % 2 == 0) {
            int fault = 38 / 0;
        }
        return identifier;
    }

    /**
     * Reports the imported SDK entry class as this provider's target.
     */
    @Override
    public final Class getTargetClass() {
        int i = keyOffset + 69;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Class<InMobiSdk> target = InMobiSdk.class;
            throw null;
        }
        return InMobiSdk.class;
    }
    
    /**
     * Decodes a string by reading the table backwards from the given source.
     */
    private static String decryptString(String source, int offset, int[] codes, String encoded) {
        // Every Throwable, including the checked exception from String.getBytes(charsetName), is
        // rethrown unchanged through sneakyThrow.
        try {
            byte[] encodedBytes;
            if (encoded != null) {
                encodedBytes = encoded.getBytes("");
            } else {
                encodedBytes = null;
            }

            char[] sourceChars;
            if (source != null) {
                sourceChars = source.toCharArray();
            } else {
                sourceChars = null;
            }

            String result;
            // The loop index and length are shared static fields, so the decode must hold this
            // lock, which AudioProvider also uses.
            synchronized (DecodeState.ByteDecodeState.lock) {
                char[] table = charTable;
                int tableShift = shift;
                if (useBytes) {
                    // Position p uses byte length-1-p plus the offset as the table index, minus
                    // 179. For bytes {2, 9} and offset 127 the result is table[136]-179 followed
                    // by table[129]-179.
                    DecodeState.ByteDecodeState.sharedCounter = encodedBytes.length;
                    char[] decoded = new char[DecodeState.ByteDecodeState.sharedCounter];
                    DecodeState.ByteDecodeState.sharedValue = 0;

                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        int position = DecodeState.ByteDecodeState.sharedValue;
                        int last = DecodeState.ByteDecodeState.sharedCounter - 1;
                        decoded[position] = (char) (table[encodedBytes[last - position] + offset] - tableShift);
                        DecodeState.ByteDecodeState.sharedValue = position + 1;
                    }

                    result = new String(decoded);
                } else if (useSource) {
                    // Same reverse walk over source's characters, with the offset subtracted
                    // instead of added.
                    DecodeState.ByteDecodeState.sharedCounter = sourceChars.length;
                    char[] decoded = new char[DecodeState.ByteDecodeState.sharedCounter];
                    DecodeState.ByteDecodeState.sharedValue = 0;

                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        int position = DecodeState.ByteDecodeState.sharedValue;
                        int last = DecodeState.ByteDecodeState.sharedCounter - 1;
                        decoded[position] = (char) (table[sourceChars[last - position] - offset] - tableShift);
                        DecodeState.ByteDecodeState.sharedValue = position + 1;
                    }

                    result = new String(decoded);
                } else {
                    // Same reverse walk over the int codes, with the offset subtracted.
                    DecodeState.ByteDecodeState.sharedCounter = codes.length;
                    char[] decoded = new char[DecodeState.ByteDecodeState.sharedCounter];
                    DecodeState.ByteDecodeState.sharedValue = 0;

                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        int position = DecodeState.ByteDecodeState.sharedValue;
                        int last = DecodeState.ByteDecodeState.sharedCounter - 1;
                        decoded[position] = (char) (table[codes[last - position] - offset] - tableShift);
                        DecodeState.ByteDecodeState.sharedValue = position + 1;
                    }

                    result = new String(decoded);
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable leave without a throws clause; callers write throw
     * sneakyThrow(...) so the compiler sees the method end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
