/*
 * Expression node that reads a variable through a Key, stores an updated number back under the
 * same name through Callback2.setVariable, and returns the value as read before the update.
 * toString joins the key's text to an operator text. That text is decoded by a 16-round block
 * cipher that unpacks pairs of ints into 64-bit blocks, with its state shared in CipherState under
 * CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.widget.ExpandableListView;

public final class ChildWrapper extends Expression {

    // Counters driving the opaque branches
    private static int n;
    private static int magnitude = 1;
    private static int[] cipherKey = {};

    /**
     * Supplies both the current value and the name used for the write-back.
     */
    private Key resolver;

    public ChildWrapper(Key resolver) {
        this.resolver = resolver;
    }

    // Decodes a string with a 16-round Feistel cipher over the key schedule
    private static String decode(int[] encoded, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer is twice the input length. Padding is then
            // dropped by length; for example, 2 ints give 4 chars and length 2 keeps the first
            // two.
            char[] output = new char[encoded.length << 1];
            // Works on a copy so that the in-place calls on keys never change the shared cipherKey
            // array between decodes.
            int[] keys = cipherKey.clone();
            CipherState.position = 0;
            while (true) {
                int position = CipherState.position;
                if (position >= encoded.length) {
                    return new String(output, 0, length);
                }
                // Each block reads encoded[position] and encoded[position + 1]. An odd-length
                // array therefore throws ArrayIndexOutOfBoundsException on its last block.
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                block[3] = (char) encoded[position + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round]) ^ CipherState.right;

                    // Swap
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                // Swap
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;

                // After the extra swap that undoes the last round's swap, entries 16 and 17 of the
                // schedule are XORed into the two halves as a final step.
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int left = CipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = CipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CipherState.reverseKeys(keys);
                int outPosition = CipherState.position;
                output[outPosition << 1] = block[0];
                output[(outPosition << 1) + 1] = block[1];
                output[(outPosition << 1) + 2] = block[2];
                output[(outPosition << 1) + 3] = block[3];
                // Advances two ints per block. Output index is position times two, so the block at
                // position 2 fills chars 4 to 7.
                CipherState.position = outPosition + 2;
            }
        }
    }

    // Stores the incremented value under the key's name and returns the previous value
    @Override
    public final TypedValue apply(Callback2 callback, BridgeHost bridge) {
        // The key is resolved once, and that same TypedValue is both converted for the write-back
        // and returned. The fraction of a non-integral number is dropped by intValue.
        int step = magnitude + 71;
        n = step % 128;
        TypedValue value;
        String name;
        int updated;
        if (step % 2 != 0) {
            value = resolver.resolve(callback, bridge);
            Number number = value.getNumber();
            name = resolver.getName();
            updated = number.intValue() >>> 1;
        } else {
            value = resolver.resolve(callback, bridge);
            Number number = value.getNumber();
            name = resolver.getName();
            // Adds one, so a variable holding 7 is stored as 8 while 7 is returned.
            updated = number.intValue() + 1;
        }
        // The write comes after the read, which is why the caller sees the pre-update value.
        callback.setVariable(name, updated);
        return value;
    }

    @Override
    public final String toString() {
        // The decoded operator text is appended after the key's own text, so the key's form comes
        // first.
        String text = new StringBuilder().append(resolver.toString())
                .append(decode(new int[]{1434514374, -525193839}, 2 - ExpandableListView.getPackedPositionType(0L)).intern())
                .toString();
        int step = magnitude + 59;
        n = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }
}
