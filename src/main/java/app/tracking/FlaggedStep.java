/*
 * Runs its delegate exactly as DelegatingStep does, then marks the returned TypedValue as enabled
 * before handing it back. toString puts text from a local decodeString in front of the parent's
 * description. That decodeString uses the same 16-round scheme as CatchHandler's, with its own
 * four masks, and shares LockedCounterState under its lock.
 */
package app.tracking;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public final class FlaggedStep extends DelegatingStep {
    public FlaggedStep(B0_2 delegate) {
        super(delegate);
    }

    @Override
    public TypedValue execute(Callback2 context, V_2 onDemand) {
        TypedValue typedValue = super.execute(context, onDemand);
        // This changes the returned object itself, including the empty value made when the
        // delegate is null.
        typedValue.setEnabled(true);
        return typedValue;
    }

    private static char maskA = '\ud7e0';
    private static char maskB = '\ued88';
    private static char maskC = '\u7d5b';
    private static char maskD = '\u3a9f';

    /**
     * Same pairwise 16-round reverse mix as CatchHandler's decodeString, but keyed by this class's
     * masks.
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
                    key -= 40503;
                    rounds--;
                }
                out[LockedCounterState.counter] = chunk[0];
                out[LockedCounterState.counter + 1] = chunk[1];
                LockedCounterState.counter += 2;
            }
            return new String(out, 0, length);
        }
    }

    @Override
    public String toString() {
        if (getDelegate() == null) {
            // With no delegate, only the decoded text is returned and super.toString is skipped.
            return decodeString("", Drawable.resolveOpacity(0, 0) + 7).intern();
        }
        return decodeString("", 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern() + super.toString();
    }
}
