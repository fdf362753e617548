/*
 * Supplies a name, an identifier, a PlacementPlugin and the imported placement type as this
 * AdInstance2's target. Both strings come from decryptString, which reads the encoded units from
 * last to first, looks each one up in charTable and subtracts shift. The static counters
 * stateIndex and keyOffset advance mod 128 in each of the four overrides, and the parity of the
 * new value picks a branch, so a call's result can depend on which overrides ran before it.
 * Decoding holds the lock and scratch fields of DecodeState.ByteDecodeState, which InMobiProvider
 * uses as well.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class AudioProvider extends AdInstance2 {

    /**
     * Subtracted from every table character picked during decoding; each provider class keeps its
     * own value.
     */
    private static int shift = 5;

    /**
     * Counters kept in 0..127 by the mod 128 updates; each override reads one, stores its
     * successor in the other and branches on its parity.
     */
    private static int stateIndex;
    private static int keyOffset = 1;
    
    /**
     * Lookup table indexed by an encoded unit plus or minus the call's offset; each decoded
     * character is an entry minus shift.
     */
    private static char[] charTable = {};
    
    /**
     * Choose the decoding source: bytes of the encoded string first, then the characters of
     * source, otherwise the int codes.
     */
    private static boolean useBytes = true;
    private static boolean useSource = true;
    
    @Override
    public final String getName() {
        // The sum sets the next stateIndex and, by its parity, the table offset. With keyOffset at
        // its initial 1 the sum is 112, which is even, so the offset is 127 minus the maximum
        // fling velocity shifted right by 16, which is 127 for any velocity below 65536.
        int i = keyOffset + 111;
        stateIndex = i % 128;
        return decryptString(null,
                i % 2 != 0 ? 84 >>> ViewConfiguration.getMaximumFlingVelocity() / 108
                : 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null,
                "").intern();
    }

    @Override
    public final AdResponse getPlugin() {
        // The plugin is named after the decoded name, so getName and its counter update run before
        // this method's own update.
        PlacementPlugin plugin = new PlacementPlugin(getName());
        int i = keyOffset + 23;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return plugin;
    }

    /**
     * Decodes the identifier string.
     */
    @Override
    public final String getIdentifier() {
        // The offset is 127 minus the sign of the minimum track volume: 127 when it is 0.0, 126
        // when positive, 128 when negative.
        keyOffset = (stateIndex + 97) % 128;
        float minVolume = AudioTrack.getMinVolume();
        String identifier = decryptString(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null,
                "").intern();
        // Steps the other counter after decoding, so the next override called starts from this
        // value.
        stateIndex = (keyOffset + 53) % 128;
        return identifier;
    }

    /**
     * Reports the imported placement type as the class this provider targets.
     */
    @Override
    public final Class getTargetClass() {
        int i = stateIndex + 75;
        keyOffset = i % 128;
        Class<PlacementType> target;
        if (i % 2 == 0) {
            target = PlacementType.class;
            int fault = 54 / 0;
        } else {
            target = PlacementType.class;
        }
        return target;
    }

    /**
     * Decodes a string by reading the table backwards from the given source.
     */
    private static String decryptString(String source, int offset, int[] codes, String encoded) {
        // Every Throwable, including the checked exception String.getBytes(charsetName) declares,
        // is caught and rethrown unchanged through sneakyThrow, so the method declares none.
        try {
            byte[] encodedBytes;
            // Both conversions run before the lock is taken; a null argument leaves its array
            // null, and only the branch that reads that array depends on it.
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
            // The loop index and length live in shared static fields of
            // DecodeState.ByteDecodeState, so the whole decode must run under its lock;
            // InMobiProvider uses the same lock and fields, so decodes from the two classes never
            // interleave.
            synchronized (DecodeState.ByteDecodeState.lock) {
                char[] table = charTable;
                int tableShift = shift;
                if (useBytes) {
                    // Output position p reads byte length-1-p, adds the offset and indexes the
                    // table. For bytes {3, 7}, offset 10 and shift 5 the result is table[17]-5
                    // followed by table[13]-5.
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
                    // Same reverse walk over the characters of source, but the offset is
                    // subtracted before indexing the table.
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
                    // Same reverse walk over the int codes, again subtracting the offset.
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
     * The cast to the unchecked type parameter lets a checked Throwable escape without a throws
     * clause; the RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
