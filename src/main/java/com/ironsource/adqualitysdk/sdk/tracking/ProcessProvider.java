/*
 * Describes one ad library's adapter: a name, SDK version text, the library's ad class, and a
 * NamedAdapter built from that name. Name and version strings are produced at call time by
 * decodeText from a length, source text and byte key. Each public method also advances the static
 * counters lastState and nextState modulo 128, and a counter's parity picks between alternative
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.five_corp.ad.FiveAd;

public final class ProcessProvider extends BaseAdapter {
    /**
     * Grid width for decodeText: a character c maps to row c / modulus and column c % modulus.
     */
    private static char modulus = 4;
    /**
     * Both counters stay in 0..127 and are rewritten from each other by each public method.
     */
    private static int lastState = 0;
    private static int nextState = 1;
    /**
     * Lookup grid read row by row as table[row * modulus + column].
     */
    private static char[] table = {};

    // Decodes an obfuscated string pairwise through the lookup table.
    private static String decodeText(int length, String encoded, byte key) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The pair position and the row and column scratch values live in shared static fields of
        // PairDecodeState, so the whole decode holds its lock to keep concurrent callers from
        // overwriting them.
        synchronized (DecodeState.PairDecodeState.LOCK) {
            char[] grid = table;
            char width = modulus;
            char[] result = new char[length];
            // An odd length shifts the last character by the key alone and shortens length, so the
            // loop sees only whole pairs; for length 5, result[4] = chars[4] - key, then pairs 0-1
            // and 2-3 are looked up. A null encoded with nonzero length throws
            // NullPointerException at the first index.
            int x = length % 2;
            if (x != 0) {
                char c = chars[length = length - x];
                result[length] = (char) (c - key);
            }
            if (length > 1) {
                for (DecodeState.PairDecodeState.index = 0; DecodeState.PairDecodeState.index < length; DecodeState.PairDecodeState.index += 2) {
                    DecodeState.PairDecodeState.first = chars[DecodeState.PairDecodeState.index];
                    DecodeState.PairDecodeState.second = chars[DecodeState.PairDecodeState.index + 1];
                    // Two equal characters skip the grid and are each shifted down by the key.
                    if (DecodeState.PairDecodeState.first == DecodeState.PairDecodeState.second) {
                        char c = (char) (DecodeState.PairDecodeState.first - key);
                        result[DecodeState.PairDecodeState.index] = c;
                        result[DecodeState.PairDecodeState.index + 1] = (char) (DecodeState.PairDecodeState.second - key);
                    } else {
                        DecodeState.PairDecodeState.firstRow = DecodeState.PairDecodeState.first / width;
                        DecodeState.PairDecodeState.firstColumn = DecodeState.PairDecodeState.first % width;
                        DecodeState.PairDecodeState.secondRow = DecodeState.PairDecodeState.second / width;
                        DecodeState.PairDecodeState.secondColumn = DecodeState.PairDecodeState.second % width;
                        // Same column: both rows move up one with wrap-around, so with width 4,
                        // characters 9 (row 2, column 1) and 13 (row 3, column 1) become grid
                        // entries 5 and 9, and row 0 would wrap to row 3.
                        if (DecodeState.PairDecodeState.firstColumn == DecodeState.PairDecodeState.secondColumn) {
                            DecodeState.PairDecodeState.firstRow = (DecodeState.PairDecodeState.firstRow + width - 1) % width;
                            DecodeState.PairDecodeState.secondRow = (DecodeState.PairDecodeState.secondRow + width - 1) % width;
                            char c = grid[DecodeState.PairDecodeState.firstRow * width + DecodeState.PairDecodeState.firstColumn];
                            int i = DecodeState.PairDecodeState.index;
                            result[i] = c;
                            result[i + 1] = grid[DecodeState.PairDecodeState.secondRow * width + DecodeState.PairDecodeState.secondColumn];
                        } else if (DecodeState.PairDecodeState.firstRow == DecodeState.PairDecodeState.secondRow) {
                            DecodeState.PairDecodeState.firstColumn = (DecodeState.PairDecodeState.firstColumn + width - 1) % width;
                            DecodeState.PairDecodeState.secondColumn = (DecodeState.PairDecodeState.secondColumn + width - 1) % width;
                            char c = grid[DecodeState.PairDecodeState.firstRow * width + DecodeState.PairDecodeState.firstColumn];
                            int i = DecodeState.PairDecodeState.index;
                            result[i] = c;
                            result[i + 1] = grid[DecodeState.PairDecodeState.secondRow * width + DecodeState.PairDecodeState.secondColumn];
                        } else {
                            char c = grid[DecodeState.PairDecodeState.firstRow * width + DecodeState.PairDecodeState.secondColumn];
                            int i = DecodeState.PairDecodeState.index;
                            result[i] = c;
                            result[i + 1] = grid[DecodeState.PairDecodeState.secondRow * width + DecodeState.PairDecodeState.firstColumn];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    @Override
    public final String getAdapterName() {
        int i = nextState + 31;
        lastState = i % 128;
        // Length and key come from the counter's parity, and the result is interned so repeated
        // calls share one instance.
        String result = decodeText(i % 2 != 0 ? 2 >> AndroidCharacter.getMirror('\b') : AndroidCharacter.getMirror('0') - 42, "", (byte) (1 - TextUtils.indexOf("", ""))).intern();
        nextState = (lastState + 119) % 128;
        return result;
    }

    @Override
    public final Adapter createAdapter() {
        NamedAdapter adapter = new NamedAdapter(getAdapterName());
        int i = lastState + 105;
        nextState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSdkVersion() {
        int i = lastState + 63;
        nextState = i % 128;
        int length;
        int key;
        // Either branch only picks a length and byte key for decodeText.
        if (i % 2 == 0) {
            length = 22 >>> TextUtils.indexOf("", "", 0);
            key = 116 >> TextUtils.getTrimmedLength("");
        } else {
            length = 23 - TextUtils.indexOf("", "", 0);
            key = TextUtils.getTrimmedLength("") + 48;
        }
        return decodeText(length, "", (byte) key).intern();
    }

    @Override
    public final Class getAdClass() {
        int i = lastState = (nextState + 87) % 128;
        Class adClass = FiveAd.class;
        int i2 = i + 33;
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
        return adClass;
    }
}
