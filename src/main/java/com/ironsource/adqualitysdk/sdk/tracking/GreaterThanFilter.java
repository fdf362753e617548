/*
 * A CompositeFilter over two expressions whose checkIndex is true for positive arguments and whose
 * getLabel returns a decoded label. decode turns one of three inputs into text. The static flags
 * decodeBytes and decodeChars pick which input is read, and decodeBytes is tested first. Each mode
 * reads its input in reverse order and maps each element through table with shift, then subtracts
 * charBase. The shared loop index and length live in DecodeState.ByteDecodeState and are used only
 * while holding its lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

public final class GreaterThanFilter extends CompositeFilter
{
    /**
     * Subtracted from every table lookup in decode; a table entry of 200 would yield char 68.
     */
    private static int charBase = 132;

    private static int counter = 1;

    private static int state = 0;

    /**
     * Only consulted when decodeBytes is false; when both flags are false the int codes array is
     * used.
     */
    private static boolean decodeChars = true;

    private static boolean decodeBytes = true;

    private static char[] table = {194};

    public GreaterThanFilter(Expression left, Expression right) {
        super(left, right);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String charSource, int shift, int[] codes, String byteSource) {
        byte[] bytes;
        char[] chars;
        if (byteSource != null) {
            try {
                // ISO-8859-1 maps each char from 0 to 255 to one byte, but Java bytes are signed,
                // so chars above 127 become negative values before shift is added.
                bytes = byteSource.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                // ISO-8859-1 is a charset every Java platform must support, so this path is not
                // expected; sneakyThrow rethrows the checked exception without wrapping it.
                throw sneakyThrow(e);
            }
        } else {
            bytes = null;
        }
        if (charSource != null) {
            chars = charSource.toCharArray();
        } else {
            chars = null;
        }
        synchronized (DecodeState.ByteDecodeState.lock) {
            char[] lookup = table;
            int base = charBase;
            // In byte mode byteSource must be non-null, and charSource and codes are ignored.
            if (decodeBytes) {
                DecodeState.ByteDecodeState.sharedCounter = bytes.length;
                char[] result = new char[DecodeState.ByteDecodeState.sharedCounter];
                for (DecodeState.ByteDecodeState.sharedValue = 0; DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter; DecodeState.ByteDecodeState.sharedValue++) {
                    // Output position k reads input position length - 1 - k, so a 3-byte input
                    // fills result[0] from bytes[2] and result[2] from bytes[0]; here shift is
                    // added to the byte, while the other two modes subtract it.
                    result[DecodeState.ByteDecodeState.sharedValue] = (char) (lookup[bytes[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue] + shift] - base);
                }
                return new String(result);
            } else if (decodeChars) {
                DecodeState.ByteDecodeState.sharedCounter = chars.length;
                char[] result = new char[DecodeState.ByteDecodeState.sharedCounter];
                for (DecodeState.ByteDecodeState.sharedValue = 0; DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter; DecodeState.ByteDecodeState.sharedValue++) {
                    result[DecodeState.ByteDecodeState.sharedValue] = (char) (lookup[chars[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue] - shift] - base);
                }
                return new String(result);
            } else {
                DecodeState.ByteDecodeState.sharedCounter = codes.length;
                char[] result = new char[DecodeState.ByteDecodeState.sharedCounter];
                for (DecodeState.ByteDecodeState.sharedValue = 0; DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter; DecodeState.ByteDecodeState.sharedValue++) {
                    result[DecodeState.ByteDecodeState.sharedValue] = (char) (lookup[codes[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue] - shift] - base);
                }
                return new String(result);
            }
        }
    }

    @Override
    final boolean checkIndex(int i) {
        counter = (state + 15) % 128;
        // True only for strictly positive input; zero and negative values return false.
        if (i > 0) {
            state = (counter + 45) % 128;
            if ((counter + 45) % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        counter = (state + 53) % 128;
        // Interned, so repeated calls hand back the same String instance.
        String intern = decode(null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, "").intern();
        counter = (state + 31) % 128;
        return intern;
    }

    // Rethrows the given exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the checked exception is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
