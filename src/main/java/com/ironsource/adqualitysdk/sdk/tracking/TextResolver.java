/*
 * Composite filter node whose own test is a sign check: an int argument passes when it is zero or
 * greater. Its label comes from decode, which rebuilds text from a slice of keyChars through
 * optional bit flags, a rotation, a reversal and a subtraction. Every step keeps its loop index in
 * DecodeState, so the whole decode holds DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class TextResolver extends CompositeFilter {

    public TextResolver(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    public final String getLabel() {
        n = (magnitude + 99) % 128;
        String label = decode("", new int[]{
        }, true).intern();
        n = (magnitude + 41) % 128;
        return label;
    }

    @Override
    final boolean isNonNegative(int arg) {
        if (arg >= 0) {
            int step = magnitude + 21;
            n = step % 128;
            if (step % 2 != 0) {
                int divideByZero = 43 / 0;
            }
            return true;
        }
        int step = n + 95;
        magnitude = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    // Counters driving the opaque branches
    private static int n;
    private static int magnitude = 1;
    /**
     * Source characters for every decoded label; the params passed to decode choose which slice is
     * used.
     */
    private static char[] keyChars = new char[]{31, 61};

    // Decodes a slice of the key characters using bit flags, rotation, reversal and a shift
    private static String decode(String bits, int[] params, boolean reverse) {
        try {
            // ISO-8859-1 gives exactly one byte per char, so the flags line up index for index
            // with the slice and need at least length entries.
            byte[] flags = bits != null ? bits.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState.lock) {
                // Params are laid out as start, length, shift, rotation. start plus length must
                // stay within keyChars, or arraycopy throws.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output is twice the source char plus its flag minus the previous
                        // output. For example, source {10, 20} with flags {1, 0} gives 21, then 40
                        // - 21 = 19.
                        if (flags[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places, so ABCDE with rotation 2 becomes CDEAB. A
                // rotation larger than length makes remaining negative, and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = reversed;
                }
                // The shift is subtracted from every char, and char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        DecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
