/*
 * Static state and helpers for the block decoding in FallbackHandler, guarded by lock:
 * reverseArray flips the subkey order and feistelRound mixes one 32-bit word through four lookup
 * tables, each indexed by one byte.
 */
package app.tracking;

public abstract class BlockCipher {
    public static final Object lock = new Object();
    public static int cursor;
    public static int left;
    public static int right;

    /**
     * Reverses the array in place.
     */
    public static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    /**
     * Nonlinear function over the four S-box tables.
     */
    public static int feistelRound(int value) {
        int i, k[][] = CipherTables.shared.sBoxes;
        // Bytes of value, high to low, each pick from their own table; the first two entries are
        // added, XORed with the third, then the fourth is added, all wrapping as int.
        i = (k[0][value >>> 24] + k[1][value >>> 16 & 0xFF]) ^ k[2][value >>> 8 & 0xff];
        i = i + k[3][value & 0xff];
        return i;
    }

}
