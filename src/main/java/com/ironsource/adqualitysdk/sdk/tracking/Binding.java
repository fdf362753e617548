/*
 * Binds a key to an expression: applying it evaluates the expression, stores the raw result under
 * the key's name through the callback, and returns the evaluated Value. Equality and hashing cover
 * both the key and the expression, and toString joins them with a separator produced by decrypt.
 * Every method also rewrites the two static seed counters, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.tracking.Core.Callback;
import com.ironsource.adqualitysdk.sdk.tracking.Core.LockedCounterState;
import com.ironsource.adqualitysdk.sdk.tracking.Core.Value;

public final class Binding extends Expression {

    /**
     * Both seeds are only ever reassigned through a % 128 of a non-negative sum, so they stay
     * within 0..127.
     */
    private static int seedA = 1;
    private static int seedB;

    /**
     * The key supplies the name the result is stored under, and the expression produces that
     * result.
     */
    private final Key first;
    private final Expression second;
    public Binding(Key key, Expression expression) {
        this.first = key;
        this.second = expression;
    }

    @Override
    public final Value apply(Callback callback, BridgeHost bridgeHost) {
        seedA = (seedB + 7) % 128;
        // The expression is evaluated before anything is stored, so an expression that reads this
        // key's name through the callback sees the value it had before this binding.
        Value c = this.second.evaluate(callback, bridgeHost);
        // Only the unwrapped value goes into the callback, while the caller gets the whole Value
        // back and can use it in an enclosing expression.
        callback.set(this.first.getName(), c.getValue());
        seedB = (seedA + 41) % 128;
        return c;
    }

    public final Key getFirst() {
        int i = (seedB + 83) % 128;
        seedA = i;
        Key key = this.first;
        int i2 = i + 1;
        seedB = i2 % 128;
        if (i2 % 2 == 0) {
            return key;
        }
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = (seedA + 103) % 128;
            seedB = i;
            if (i % 2 == 0) {
                return true;
            }
            throw null;
        }
        if (obj == null || Binding.class != obj.getClass()) {
            return false;
        }
        Binding binding = (Binding) obj;
        Key key = this.first;
        // The key check is null-safe, so two bindings with null keys match on the key and then
        // compare their expressions the same way.
        if (key != null ? key.equals(binding.first) : binding.first == null) {
            Expression expression = this.second;
            if (expression != null) {
                return expression.equals(binding.second);
            }
            if (binding.second == null) {
                int i2 = (seedB + 109) % 128;
                seedA = i2;
                return i2 % 2 != 0;
            }
        } else {
            int i3 = (seedA + 67) % 128;
            seedB = i3;
            if (i3 % 2 == 0) {
                return false;
            }
            throw null;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Key key = this.first;
        // The hash is keyHash * 31 + expressionHash, with null counting as 0: a key hash of 5 and
        // an expression hash of 3 give 5 * 31 + 3 = 158.
        int hashCode = (key != null ? key.hashCode() : 0) * 31;
        Expression expression = this.second;
        if (expression != null) {
            int i = seedB + 59;
            seedA = i % 128;
            if (i % 2 == 0) {
                expression.hashCode();
                throw null;
            }
            int hashCode2 = expression.hashCode();
            seedA = (seedB + 77) % 128;
            return hashCode + hashCode2;
        }
        return hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The separator is interned, so repeated calls share one String instance for it.
        String str = this.first + new String(decrypt("", TextUtils.indexOf("", '0', 0, 0) + 4)).intern() + this.second;
        seedA = (seedB + 121) % 128;
        return str;
    }

    // Decrypts two chars at a time with 16 TEA-style rounds.
    private static String decrypt(String str, int i) {
        char[] charArray = null;
        char[] charArray2 = str != null ? str.toCharArray() : charArray;
        // The shared lock guards LockedCounterState.counter, which serves as the loop index;
        // without the lock, two decrypting threads would move each other's position.
        synchronized (LockedCounterState.lock) {
            char[] cArr = new char[charArray2.length];
            LockedCounterState.counter = 0;
            char[] cArr2 = new char[2];
            // Each pass consumes a pair of chars, so the input length has to be even; an odd
            // length makes the read of counter + 1 go past the array.
            while (LockedCounterState.counter < charArray2.length) {
                cArr2[0] = charArray2[LockedCounterState.counter];
                cArr2[1] = charArray2[LockedCounterState.counter + 1];
                // The round constant restarts for every pair and falls by 40503 after each of the
                // 16 rounds; char arithmetic wraps every result to 16 bits.
                int i2 = 0xE370;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + keyC)) ^ ((cArr2[0] >>> 5) + keyD)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + keyA)) ^ ((cArr2[1] >>> 5) + keyB)));
                    i2 -= 40503;
                }
                cArr[LockedCounterState.counter] = cArr2[0];
                cArr[LockedCounterState.counter + 1] = cArr2[1];
                LockedCounterState.counter += 2;
            }
            // Only the first i decrypted chars are kept, which drops any padding; an i larger than
            // the input length throws.
            return new String(cArr, 0, i);
        }
    }

    /**
     * keyC and keyD mix into the update of the second char of a pair, and keyA and keyB into the
     * update of the first.
     */
    private static char keyA = '\ud00d', keyB = '\ud7ac', keyC = '\uf99a', keyD = '\u905b';
}
