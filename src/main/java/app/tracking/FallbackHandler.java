/*
 * Runs a loop shaped like a for statement over a step chain. primary runs once first. Then, as
 * long as checker yields true, the body chain next runs, followed by the fallback step. A break
 * result from the body ends the loop with an empty value, and a return result is passed straight
 * out. count uses the body chain alone. toString decrypts its text with decrypt, which uses
 * BlockCipher's static state under BlockCipher.lock.
 */
package app.tracking;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public final class FallbackHandler extends AppenderBase {
    // Round subkeys used to decrypt the embedded string data
    private static int[] keySchedule = {};
    /**
     * Runs once before the first check; may be null.
     */
    private final B0_2 primary;
    /**
     * Evaluated before every pass and called directly with no null check, unlike the other steps.
     */
    private final B0_2 checker;
    /**
     * Runs after each body pass that neither breaks nor returns; may be null.
     */
    private final B0_2 fallback;
    /**
     * Loop body chain, run with the caller's own context.
     */
    private final AppenderBase next;

    public FallbackHandler(B0_2 p, B0_2 c, B0_2 f, AppenderBase n) {
        this.primary = p;
        this.checker = c;
        this.fallback = f;
        this.next = n;
    }

    private static TypedValue invokeStep(B0_2 e, Callback2 ctx, V_2 bh) {
        return e != null ? e.c(ctx, bh) : new TypedValue(null);
    }

    // Decrypts the packed string data with a 16-round Feistel cipher
    private static String decrypt(int[] data, int length) {
        // All cipher state is held in BlockCipher statics, so the whole decode holds its lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Works on a copy so the reversals below never alter keySchedule; the rounds and
            // whitening use indexes 0 through 17.
            int[] subkeys = keySchedule.clone();
            BlockCipher.cursor = 0;
            while (true) {
                int cursor = BlockCipher.cursor;
                // Each block takes two ints and yields four chars, so out has twice the ints in
                // data, and length then trims it; for example, 2 ints give 4 chars.
                if (cursor >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[cursor];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[cursor + 1] >> 16);
                char c3 = block[3] = (char) data[cursor + 1];
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                // Applies the subkeys last-to-first for this block; the matching reversal after
                // the rounds restores the order for the next block.
                BlockCipher.reverseArray(subkeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with a subkey, passes it through feistelRound, XORs the
                    // result into right, then swaps the halves.
                    BlockCipher.right = BlockCipher.feistelRound(BlockCipher.left ^= subkeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the final round's swap, then XORs the halves with subkeys 16 and 17.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap ^ subkeys[16];
                BlockCipher.left ^= subkeys[17];
                int leftHalf = BlockCipher.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = BlockCipher.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                BlockCipher.reverseArray(subkeys);
                int position = BlockCipher.cursor;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                BlockCipher.cursor = position + 2;
            }
        }
    }

    @Override
    public int count() {
        // Only the body chain counts; primary, checker and fallback add nothing.
        return next.count();
    }

    @Override
    public TypedValue execute(Callback2 ctx, V_2 bh) {

        // The result of primary is discarded; only its effect on ctx matters.
        invokeStep(primary, ctx, bh);
        // The loop ends normally only when checker's value gives false from asBoolean.
        while (checker.c(ctx, bh).asBoolean()) {
            // The body runs in ctx itself, not in a new Callback2 as CatchHandler uses.
            TypedValue candidate = next.run(ctx, bh);
            // A break stops the loop and is not passed on; the caller gets an empty value.
            if (candidate.isBreak()) return new TypedValue(null);
            // A return result is handed up unchanged, and fallback does not run for that pass.
            if (candidate.isReturn())
                return candidate;
            invokeStep(fallback, ctx, bh);
        }
        // Normal exit once checker gives false.
        return new TypedValue(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FallbackHandler that = (FallbackHandler) o;
        if (primary != null ? !primary.equals(that.primary) : that.primary != null) return false;
        if (checker != null ? !checker.equals(that.checker) : that.checker != null) return false;
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null)
            return false;
        return next != null ? next.equals(that.next) : that.next == null;
    }

    @Override
    public int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (checker != null ? checker.hashCode() : 0);
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (next != null ? next.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The sign of elapsed realtime (-1, 0 or 1) is taken from one decrypt length; the other
        // lengths come from platform calls plus offsets.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return new StringBuilder()
                .append(decrypt(new int[]{}, 5 - ExpandableListView.getPackedPositionGroup(0L)).intern())
                .append(primary != null ? primary : "")
                .append(decrypt(new int[]{}, View.combineMeasuredStates(0, 0) + 2).intern())
                .append(checker)
                .append(decrypt(new int[]{-897516107, 1216208209},
                        3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())
                .append(fallback != null ? fallback : "")
                .append(decrypt(new int[]{}, 2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())
                .append(next)
                .toString();
    }
}
