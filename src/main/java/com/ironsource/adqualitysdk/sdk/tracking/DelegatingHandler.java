/*
 * Wraps another Expression and forwards evaluation to it unchanged, so the wrapper differs only
 * through equals, hashCode and toString, which are built on the wrapped expression. process passes
 * the callback and the bridge host straight to the delegate's evaluate and returns its TypedValue2
 * as it comes. Equality needs the exact same class and equal delegates, and hashCode uses the
 * delegate's hash or 0. toString places the delegate between two decoded strings.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.View;

public final class DelegatingHandler
extends Expression {
    private static long cipherKey = 7057107540311525502L;
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Wrapped expression, set once in the constructor. equals, hashCode and toString handle a null
     * delegate, while process calls it directly.
     */
    private final Expression delegate;

    public DelegatingHandler(Expression expression) {
        this.delegate = expression;
    }

    // Decodes an obfuscated string constant with the XOR key stream.
    private static String decodeString(String encoded, int seed) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (RevolutionBackend.XorState.lock) {
            // Uses this class's own cipherKey with the shared XorState buffers, so the lock also
            // serializes this decode against the decoders of other classes.
            char[] buffer = RevolutionBackend.XorState.prepare(cipherKey, input, seed);
            RevolutionBackend.XorState.index = 4;
            while (true) {
                int pos = RevolutionBackend.XorState.index;
                if (pos >= buffer.length) {
                    return new String(buffer, 4, buffer.length - 4);
                }
                pos -= 4;
                RevolutionBackend.XorState.position = pos;
                int at = RevolutionBackend.XorState.index;
                buffer[at] = (char) (int) (buffer[at] ^ buffer[at % 4] ^ RevolutionBackend.XorState.position * cipherKey);
                RevolutionBackend.XorState.index++;
            }
        }
    }

    @Override
    public final RevolutionBackend.TypedValue2 process(RevolutionBackend.Callback2 callback2, BridgeHost bridgeHost) {
        branchState = (branchSeed + 19) % 128;
        // The delegate's value is returned exactly as evaluated, with no change.
        RevolutionBackend.TypedValue2 result = this.delegate.evaluate(callback2, bridgeHost);
        branchState = (branchSeed + 23) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        int step = branchSeed + 73;
        branchState = step % 128;
        if (step % 2 != 0) {
            int divided = 23 / 0;
            if (this == object) {
                return true;
            }
        } else if (this == object) {
            return true;
        }
        if (object != null) {
            // Compares the exact class rather than using instanceof, so only another
            // DelegatingHandler can be equal.
            if (DelegatingHandler.class != object.getClass()) {
                return false;
            }
            DelegatingHandler delegatingHandler = (DelegatingHandler)object;
            Expression expression = this.delegate;
            Expression expression2 = delegatingHandler.delegate;
            // With a non-null delegate, the result is simply the delegate's own equals applied to
            // the other delegate.
            if (expression != null) return expression.equals(expression2);
            if (expression2 == null) {
                int next = branchSeed + 21;
                branchState = next % 128;
                return next % 2 == 0;
            }
            int next = branchSeed + 111;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Reuses the delegate's hash, so instances with equal non-null delegates hash alike; a
        // null delegate hashes to 0.
        Expression expression = this.delegate;
        if (expression != null) {
            int hash = expression.hashCode();
            branchState = (branchSeed + 95) % 128;
            return hash;
        }
        branchSeed = (branchState + 85) % 128;
        return 0;
    }

    @Override
    public final String toString() {
        // StringBuilder.append(Object) writes "null" for a missing delegate, so toString does not
        // throw on a null delegate.
        String text = new StringBuilder().append(decodeString("", Color.green(0)).intern()).append(this.delegate)
                .append(decodeString("", View.resolveSizeAndState(0, 0, 0)).intern()).toString();
        branchState = (branchSeed + 95) % 128;
        return text;
    }
}
