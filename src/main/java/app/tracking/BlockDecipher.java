/*
 * Runs n rounds of a Feistel-style transform on the halves n0 and n1, using one round key per
 * round and four 256-entry substitution tables. It then XORs in the last two key entries and
 * writes the halves swapped into ret.
 */
package app.tracking;

public abstract class BlockDecipher {

    private static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    public static void decipherBlock(
            int n0,
            int n1,
            boolean reverse,
            int n,
            int[] key,
            int[][] s,
            int[] ret) {

        // When reverse is false, the key array is reversed in place before the rounds and reversed
        // back after them, so it ends in its first order.
        if (!reverse) {
            reverseArray(key);
        }

        for (int i = 0; i < n; i++) {
            int nextN0 = n1;
            n1 = n0 ^ key[i];
            // The bytes of the new n1, highest first, index s[0] to s[3] and are combined by add,
            // XOR and add. The previous n1 is then XORed in.
            n0 = ((s[0][n1 >>> 24] + s[1][(n1 >>> 16) & 0xff]) ^ s[2][(n1 >>> 8) & 0xff]) + s[3][n1 & 0xff];
            n0 ^= nextN0;
        }

        // key needs at least n and at least 2 entries, and ret needs 2 slots.
        n0 ^= key[key.length - 2];
        n1 ^= key[key.length - 1];

        if (!reverse) {
            reverseArray(key);
        }

        ret[0] = n1;
        ret[1] = n0;
    }
}
