/*
 * Holds two Expression operands as a fixed pair for subclasses, with accessors, equality and
 * hashing over both operands, and a toString that joins the operand strings with two separators.
 * The separators come from decodeBlocks. It runs a 16-round Feistel network over pairs of ints
 * with a clone of the static cipherKeys and the DecodeState.BlockCipher helpers, holding that
 * helper's lock. The static flowCounter and flowSeed are stepped mod 128 by the accessors and the
 * other overrides, and their parity chooses branches there.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.ViewConfiguration;

public abstract class PairTask extends Expression {
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Each decode works on a clone, so nothing rearrangeKeys does to its argument reaches this
     * array.
     */
    private static int[] cipherKeys = {};
    /**
     * Either operand may be null; equals and hashCode handle null on both sides.
     */
    private final Expression left;
    private final Expression right;

    PairTask(Expression expression, Expression expression2) {
        this.left = expression;
        this.right = expression2;
    }

    // Decodes a string packed as pairs of 32-bit blocks and keeps the first i chars.
    private static String decodeBlocks(int[] iArr, int i) {
        synchronized (DecodeState.BlockCipher.lock) {
            char[] cArr = {0, 0, 0, 0};
            // Holds two chars per input int, so i must not exceed 2 × iArr.length; iArr needs an
            // even length because each step reads index and index + 1.
            char[] cArr2 = new char[(iArr.length << 1)];
            int[] iArr2 = (int[]) cipherKeys.clone();
            DecodeState.BlockCipher.index = 0;
            while (DecodeState.BlockCipher.index < iArr.length) {
                // Each int is split into high and low 16-bit halves; for example, 0x00410042 gives
                // the chars 0x0041 and 0x0042.
                cArr[0] = (char) (iArr[DecodeState.BlockCipher.index] >> 16);
                cArr[1] = (char) iArr[DecodeState.BlockCipher.index];
                cArr[2] = (char) (iArr[DecodeState.BlockCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[DecodeState.BlockCipher.index + 1];
                DecodeState.BlockCipher.left = (cArr[0] << 16) + cArr[1];
                DecodeState.BlockCipher.right = (cArr[2] << 16) + cArr[3];
                DecodeState.BlockCipher.rearrangeKeys(iArr2);
                // Each round XORs left with subkey i2, mixes roundFunction(left) into right, then
                // swaps the halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    DecodeState.BlockCipher.left ^= iArr2[i2];
                    DecodeState.BlockCipher.right = DecodeState.BlockCipher.roundFunction(DecodeState.BlockCipher.left) ^ DecodeState.BlockCipher.right;
                    int i3 = DecodeState.BlockCipher.left;
                    DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                    DecodeState.BlockCipher.right = i3;
                }
                // Undoes the last swap, then XORs with subkeys 16 and 17, so the key array needs
                // at least 18 entries.
                int i4 = DecodeState.BlockCipher.left;
                DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                DecodeState.BlockCipher.right = i4;
                DecodeState.BlockCipher.right = i4 ^ iArr2[16];
                DecodeState.BlockCipher.left = iArr2[17] ^ DecodeState.BlockCipher.left;
                cArr[0] = (char) (DecodeState.BlockCipher.left >>> 16);
                cArr[1] = (char) DecodeState.BlockCipher.left;
                cArr[2] = (char) (DecodeState.BlockCipher.right >>> 16);
                cArr[3] = (char) DecodeState.BlockCipher.right;
                DecodeState.BlockCipher.rearrangeKeys(iArr2);
                int i5 = DecodeState.BlockCipher.index;
                // The block at index k fills output chars 2k to 2k+3; because index steps by 2,
                // the block at index 2 fills chars 4 to 7.
                cArr2[i5 << 1] = cArr[0];
                cArr2[(i5 << 1) + 1] = cArr[1];
                cArr2[(i5 << 1) + 2] = cArr[2];
                cArr2[(i5 << 1) + 3] = cArr[3];
                DecodeState.BlockCipher.index += 2;
            }
            return new String(cArr2, 0, i);
        }
    }

    final Expression getLeft() {
        int i = flowSeed + 89;
        int i2 = i % 128;
        flowCounter = i2;
        if (i % 2 != 0) {
            throw null;
        }
        Expression expression = this.left;
        i2 += 87;
        flowSeed = i2 % 128;
        return expression;
    }

    final Expression getRight() {
        int i = flowSeed;
        int i2 = i + 41;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        Expression expression = this.right;
        int i4 = i + 77;
        flowCounter = i4 % 128;
        return expression;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means two different subclasses with equal operands are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PairTask pairTask = (PairTask) obj;
        Expression expression = this.left;
        if (expression != null) {
            if (!expression.equals(pairTask.left)) {
                flowSeed = (flowCounter + 75) % 128;
                return false;
            }
        } else if (pairTask.left != null) {
            return false;
        }
        Expression expression2 = this.right;
        Expression expression3 = pairTask.right;
        if (expression2 != null) {
            return expression2.equals(expression3);
        }
        if (expression3 == null) {
            return true;
        }
        int i4 = flowCounter + 59;
        flowSeed = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = flowCounter;
        int i2 = i + 9;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        Expression expression = this.left;
        // The result is 31 × hash(left) + hash(right), with null counting as 0; for example,
        // hashes 2 and 5 give 67.
        int hashCode = (expression != null ? expression.hashCode() : 0) * 31;
        Expression expression2 = this.right;
        int hashCode2 = 0;
        if (expression2 != null) {
            int i4 = flowCounter + 63;
            flowSeed = i4 % 128;
            if (i4 % 2 == 0) {
                expression2.hashCode();
                throw null;
            }
            hashCode2 = expression2.hashCode();
            flowCounter = (flowSeed + 125) % 128;
        }
        return hashCode + hashCode2;
    }

    @Override
    public String toString() {
        // Reads the operands through getLeft and getRight, so the counter updates in those
        // accessors also run here.
        String str = getLeft().toString() + decodeBlocks(new int[]{-1818049716, -461078107}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + getRight().toString() + decodeBlocks(new int[]{-204645904, 125839984}, 1 - Color.red(0)).intern();
        int i = flowCounter + 1;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }
}
