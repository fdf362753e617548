/*
 * Runs a fixed, ordered list of AppenderBase items as one appender. It reports a combined size and
 * a per-position offset, and evaluates the items in turn against a copied Callback2 until one
 * result ends the run. The static stateA2 and stateB2 counters are updated mod 128 across methods
 * and shared by every instance; size, countFor, hashCode and toString do not read them when
 * forming their results. toString joins each item's text between decoded fragments and the
 * superclass head and tail text.
 */
package app.tracking;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.tracking.V_2;

import java.util.List;

public final class HandlerChain extends DecodingAppender {
    /**
     * Shared by all instances and stays within 0 to 127 after each update, since every write is
     * reduced mod 128.
     */
    private static int stateA2 = 0;
    private static int stateB2 = 1;
    private static int keyInt = 1855457386;
    private static long keyLong = 0;
    private static char keyChar = 0;
    /**
     * Copied out of the constructor's list by toArray, so later changes to that list do not reach
     * the chain; order is the list order.
     */
    private final AppenderBase[] items;

    public HandlerChain(List<AppenderBase> list, byte repeat) {
        // The repeat byte is only handed to DecodingAppender; this class does not read it.
        super(repeat);
        this.items = new AppenderBase[list.size()];
        list.toArray(this.items);
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(char key, String otherKey, String mainKey, String actionPrefix, int factor) {
        char[] customerId = (char[]) (actionPrefix != null ? actionPrefix.toCharArray() : actionPrefix);
        char[] keyChar2 = (char[]) (mainKey != null ? mainKey.toCharArray() : mainKey);
        char[] keyStr = (char[]) (otherKey != null ? otherKey.toCharArray() : otherKey);
        // The loop index and mixing value live in TrackerGlobals statics, so the lock keeps
        // concurrent decodes from sharing the counter mid-loop.
        synchronized (TrackerGlobals.lock) {
            char[] chArr = (char[]) keyChar2.clone();
            char[] chArr2 = (char[]) keyStr.clone();
            chArr[0] = (char) (chArr[0] ^ key);
            chArr2[2] = (char) (chArr2[2] + factor);
            int length = customerId.length;
            char[] cArr2 = new char[length];
            TrackerGlobals.counter = 0;
            while (true) {
                int i = TrackerGlobals.counter;
                if (i >= length) {
                    break;
                }
                // Four-slot rolling state: each step reads slot (i+2)%4, rewrites slot (i+3)%4 in
                // both arrays, and XORs the new mixing value with one input char and the three
                // static keys.
                int i2 = (i + 2) % 4;
                int i3 = (i + 3) % 4;
                char c = (char) (((chArr[i % 4] * 32718) + chArr2[i2]) % 65535);
                TrackerGlobals.marker = c;
                chArr2[i3] = (char) (((chArr[i3] * 32718) + chArr2[i2]) / 65535);
                chArr[i3] = TrackerGlobals.marker;
                cArr2[TrackerGlobals.counter] = (char) (int) (TrackerGlobals.marker ^ customerId[TrackerGlobals.counter] ^ keyLong ^ keyInt ^ keyChar);
                TrackerGlobals.counter++;
            }
            return new String(cArr2);
        }
    }

    @Override
    public final int size() {
        stateA2 = (stateB2 + 95) % 128;
        AppenderBase[] appenderList = this.items;
        int config = appenderList.length;
        int state = 2;
        for (int i = 0; i < config; i++) {
            stateA2 = (stateB2 + 55) % 128;
            state += appenderList[i].size();
            stateB2 = (stateA2 + 29) % 128;
        }
        return state;
    }

    @Override
    public final int countFor(Callback2 decoder) {
        stateB2 = (stateA2 + 111) % 128;
        int state = 0;
        for (int i = 0; i < decoder.position(); i++) {
            state += this.items[i].size();
        }
        stateB2 = (stateA2 + 25) % 128;
        return state;
    }

    @Override
    public final TypedValue2 execute(Callback2 decoder, V_2 host) {
        TypedValue2 expr = new TypedValue2(null);
        // Items evaluate against this copy, while the caller's decoder is advanced once for each
        // item that did not end the run, so the caller sees how many items were passed.
        Callback2 state2 = new Callback2(decoder);
        for (AppenderBase httpEntity : this.items) {
            expr = httpEntity.evaluate(state2, host);
            // The first complete or aborted result is returned at once, without advancing the
            // caller's decoder for that item.
            if (expr.isComplete() || expr.isAborted()) {
                break;
            }
            int i = stateA2 + 111;
            stateB2 = i % 128;
            if (i % 2 == 0) {
                expr.isStopped();
                throw null;
            }
            if (expr.isStopped()) {
                break;
            }
            decoder.advance();
            stateA2 = (stateB2 + 107) % 128;
        }
        return expr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            stateA2 = (stateB2 + 81) % 128;
            return true;
        } else if (obj == null || HandlerChain.class != obj.getClass()) {
            int i = stateA2 + 11;
            stateB2 = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return false;
        } else {
            // Two chains are equal only when they are the same class and their items fields
            // satisfy Object equals, which for arrays compares the array instance rather than its
            // contents.
            AppenderBase[] appenderList = ((HandlerChain) obj).items;
            if (this.items != null) {
                int i = stateA2 + 35;
                stateB2 = i % 128;
                if (i % 2 == 0) {
                    this.items.equals(appenderList);
                    throw null;
                }
                return this.items.equals(appenderList);
            } else if (appenderList == null) {
                int i = stateA2 + 83;
                stateB2 = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the array's identity hash, consistent with equals comparing the same array
        // reference; a null array hashes to 0.
        int state = stateB2;
        stateA2 = (state + 15) % 128;
        if (this.items != null) {
            return this.items.hashCode();
        }
        stateA2 = (state + 125) % 128;
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder expr = new StringBuilder();
        // The text opens with a decoded prefix, then repeats head, item text and a decoded
        // separator for every item, then closes with the superclass tail and a decoded suffix.
        expr.append(decodeText((char) (10257 - (ViewConfiguration.getTouchSlop() >> 8)), "", "", "", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern());
        for (AppenderBase httpEntity : this.items) {
            stateA2 = (stateB2 + 31) % 128;
            AppenderBase item = httpEntity;
            appendHead(expr);
            expr.append(item.toString());
            expr.append(decodeText((char) ((ViewConfiguration.getTapTimeout() >> 16) + 63990), "", "", "", 1277975540 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
            stateB2 = (stateA2 + 65) % 128;
        }
        appendTail(expr);
        char c = (char) (19365 - (KeyEvent.getMaxKeyCode() >> 16));
        long uptimeMillis = SystemClock.uptimeMillis();
        return expr.append(decodeText(c, "", "", "", 1550485432 + (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1)).intern()).toString();
    }
}
