/*
 * Runs one step chain and, if it throws, runs a second chain as its handler, much like a try/catch
 * block. execute runs first in a new Callback2 built from the caller's context. On any Throwable
 * it rewinds the context to first and enters this handler. When keySource is set, it binds the
 * throwable in a map of extra variables under the key KeyMapper.keyOf gives for keySource.e().
 * count and resolveDepth report sizes to the enclosing context, and equals and hashCode use all
 * three parts.
 */
package app.tracking;

import android.os.Process;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.tracking.M0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

import java.util.HashMap;
import java.util.Map;

public final class CatchHandler extends AppenderBase {

    private final HandlerChain first;
    private final HandlerChain second;
    private final M0_2 keySource;

    public CatchHandler(HandlerChain f, HandlerChain s, M0_2 key) {
        this.first = f;
        this.second = s;
        this.keySource = key;
    }

    @Override
    public int count() {
        // Combined size of both chains less one; for example, sizes 3 and 2 give 4.
        return (first.count() + second.count()) - 1;
    }

    @Override
    public int resolveDepth(Callback2 ctx) {
        // Gives depth 1 while ctx reports this handler as active, and otherwise the size of the
        // first chain.
        if (ctx.isActive(this)) return 1;
        return first.count();
    }

    @Override
    public TypedValue execute(Callback2 ctx, V_2 bh) {
        try {
            // A null first chain skips to the empty result at the end.
            if (first != null)
                return first.run(new Callback2(ctx), bh);
        } catch (Throwable th) {
            // The context is rewound to the first chain before the handler runs.
            ctx.unwindTo(first);
            if (second != null) {
                ctx.enter(this);
                Map<Object, Object> extraVars = new HashMap<>();
                M0_2 key = keySource;
                if (key != null) {
                    // Without a keySource the throwable is not bound, but the handler chain still
                    // runs.
                    extraVars.put(KeyMapper.keyOf(key.e()), th);
                }
                return second.run(new Callback2(extraVars, ctx), bh);
            }
        }
        // Reached when first is null, or when first throws and second is null, in which case the
        // throwable is dropped.
        return new TypedValue(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CatchHandler that = (CatchHandler) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        if (second != null ? !second.equals(that.second) : that.second != null) return false;
        return keySource != null ? keySource.equals(that.keySource) : that.keySource == null;

    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (keySource != null ? keySource.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Interleaves decoded separator text with the three parts; each decoded length comes from
        // a platform call plus an offset.
        return decodeString("", (Process.myPid() >> 22) + 4).intern()
                + first
                + decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8).intern()
                + keySource
                + decodeString("", AndroidCharacter.getMirror('0') - 46).intern()
                + second;
    }

    private static char maskA = '\ua01a';
    private static char maskB = '\udc1f';
    private static char maskC = '\u15c7';
    private static char maskD = '\u8f76';

    /**
     * Works on str two chars at a time, running 16 reverse rounds of an add/shift/XOR mix keyed by
     * the four masks, then keeps the first length chars. The shared LockedCounterState.counter is
     * the loop index, so the whole loop runs under its lock.
     */
    private static String decodeString(String str, int length) {
        char[] in = str != null ? str.toCharArray() : (char[]) null;
        synchronized (LockedCounterState.lock) {
            char[] out = new char[in.length];
            LockedCounterState.counter = 0;
            char[] chunk = new char[2];
            while (LockedCounterState.counter < in.length) {
                chunk[0] = in[LockedCounterState.counter];
                chunk[1] = in[LockedCounterState.counter + 1];
                int key = 58224;
                int rounds = 16;
                while (rounds > 0) {
                    chunk[1] -= (chunk[0] + key) ^ (chunk[0] << 4) + maskC ^ (chunk[0] >>> 5) + maskD;
                    chunk[0] -= ((chunk[1] + key) ^ (chunk[1] << 4) + maskA) ^ (chunk[1] >>> 5) + maskB;
                    // The round key starts at 58224 and drops by 40503 each round, wrapping as
                    // int.
                    key -= 40503;
                    rounds--;
                }
                out[LockedCounterState.counter] = chunk[0];
                out[LockedCounterState.counter + 1] = chunk[1];
                LockedCounterState.counter += 2;
            }
            // length may be below out.length, which trims the trailing chars.
            return new String(out, 0, length);
        }
    }
}
