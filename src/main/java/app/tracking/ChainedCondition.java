/*
 * A conditional node that runs one of two appenders. evaluate consults the evaluator and runs
 * primary when the result is true, otherwise runs fallback if one is set, and otherwise yields a
 * FALSE value. count and countFor add up the sizes of the branches, taking one off in some
 * HandlerChain cases. equals and hashCode work from the same three fields, and toString joins them
 * with separators produced by decode. Most methods also update the two static counters, which all
 * instances share.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public final class ChainedCondition extends DecodingAppender {
    /**
     * sessionState and sessionCounter are static, so every instance and thread shares them. Each
     * update takes a value modulo 128, so both stay in 0..127, and methods usually read one
     * counter and write the other.
     */
    private static int sessionState;
    private static int sessionCounter = 1;
    /**
     * Source characters for decode, which copies the slice named by params[0] (offset) and
     * params[1] (length).
     */
    private static char[] keyTable = new char[0];

    /**
     * In evaluate, the branch is chosen by calling h() on the result of c(callback, host).
     */
    private final B0_2 evaluator;
    private final AppenderBase primary;
    /**
     * May be null. Every method checks it before use, and a null fallback means the false branch
     * yields Boolean.FALSE.
     */
    private final AppenderBase fallback;

    public ChainedCondition(B0_2 evaluator, AppenderBase primary, AppenderBase fallback, byte level) {
        // The level byte goes to DecodingAppender unchanged.
        super(level);
        this.evaluator = evaluator;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final int count() {
        sessionState = (sessionCounter + 119) % 128;
        // Starts from the primary's count. A fallback's count is then combined with it, and one is
        // taken off when primary is a HandlerChain.
        int total = primary.count();
        if (fallback != null) {
            int state = sessionCounter + 43;
            sessionState = state % 128;
            if (state % 2 != 0) {
                total -= fallback.count();
                if (primary instanceof HandlerChain) {
                    total--;
                }
            } else {
                total += fallback.count();
                if (primary instanceof HandlerChain) {
                    total--;
                }
            }
        }
        int temp = sessionState + 105;
        sessionCounter = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        return total;
    }

    @Override
    public final int countFor(Callback2 callback) {
        // When the callback accepts this node, only the HandlerChain test on primary decides the
        // answer, 1 or 0.
        if (callback.check(this)) {
            int state = sessionCounter + 35;
            sessionState = state % 128;
            return primary instanceof HandlerChain ? 1 : 0;
        }
        // Otherwise the primary's count is used, less one unless fallback is a HandlerChain. For
        // example, a count of 5 with a plain fallback returns 4.
        int total = primary.count();
        if (fallback instanceof HandlerChain) return total;
        int state = sessionState + 107;
        sessionCounter = state % 128;
        return total - 1;
    }

    @Override
    public final TypedValue2 evaluate(Callback2 callback, V_2 host) {
        int state;
        // The evaluator is run exactly once per call, and its boolean alone picks the branch.
        if (evaluator.c(callback, host).h()) {
            state = sessionCounter + 115;
            sessionState = state % 128;
            if (state % 2 != 0) {
                primary.execute(callback, host);
                throw null;
            }
            return primary.execute(callback, host);
        }
        if (fallback != null) {
            state = sessionState + 59;
            sessionCounter = state % 128;
            if (state % 2 == 0) {
                callback.enter(this);
                fallback.execute(callback, host);
                throw null;
            }
            // callback.enter(this) runs only on the fallback path and before the fallback
            // executes. The primary path never calls enter.
            callback.enter(this);
            return fallback.execute(callback, host);
        }
        // The condition was false and no fallback exists, so the result is a plain FALSE value.
        return new TypedValue2(Boolean.FALSE);
    }

    @Override
    public final boolean equals(Object obj) {
        int state = sessionCounter + 83;
        sessionState = state % 128;
        boolean sameRef;
        if (state % 2 != 0) {
            int x = 13 / 0;
            sameRef = (this == obj);
        } else {
            sameRef = (this == obj);
        }
        if (sameRef) return true;
        if (obj == null) return false;
        
        int state2 = sessionCounter + 85;
        sessionState = state2 % 128;
        if (state2 % 2 != 0) {
            throw null;
        }
        // The exact class is compared because the cast below needs it. The class is final anyway.
        if (getClass() != obj.getClass()) return false;
        
        ChainedCondition other = (ChainedCondition) obj;
        // Null-safe comparisons: two null fields count as equal, and a null field never equals a
        // non-null one.
        if (evaluator != null ? !evaluator.equals(other.evaluator) : other.evaluator != null) return false;
        if (primary != null ? !primary.equals(other.primary) : other.primary != null) return false;

        // A non-null fallback delegates to its own equals. A null one matches only a null fallback
        // on the other side.
        if (fallback != null) {
            return fallback.equals(other.fallback);
        }
        if (other.fallback == null) {
            return true;
        }
        
        int state3 = sessionState + 19;
        sessionCounter = state3 % 128;
        if (state3 % 2 == 0) {
            int x = 75 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int evaluatorHash;
        if (evaluator != null) {
            int state = sessionState + 121;
            sessionCounter = state % 128;
            if (state % 2 == 0) {
                evaluator.hashCode();
                throw null;
            }
            evaluatorHash = evaluator.hashCode();
        } else {
            evaluatorHash = 0;
        }
        // Standard 31-multiplier combining with null fields counted as 0. For example, evaluator
        // hash 2 and primary hash 3 give 31*(31*2+3) = 2015, and the fallback's hash is then
        // added.
        int result = 31 * (31 * evaluatorHash
                + (primary != null ? primary.hashCode() : 0));
        
        int baseResult = 0;
        if (fallback != null) {
            int state = sessionState + 91;
            sessionCounter = state % 128;
            if (state % 2 == 0) {
                fallback.hashCode();
                throw null;
            }
            baseResult = fallback.hashCode();
        } else {
            sessionState = (sessionCounter + 61) % 128;
        }
        return result + baseResult;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Layout is separator, evaluator, separator, primary. With a fallback, further separators
        // follow and then the fallback itself.
        sb.append(decode("", new int[]{}, true).intern());
        sb.append(evaluator);
        sb.append(decode("", new int[]{}, true).intern());
        sb.append(primary);
        if (fallback != null) {
            int state = (sessionCounter + 39) % 128;
            sessionState = state;
            String next;
            // A HandlerChain primary picks one of two decoded separators. Any other primary gets a
            // fixed separator followed by appendHead's output.
            if (primary instanceof HandlerChain) {
                state += 75;
                sessionCounter = state % 128;
                next = (state % 2 == 0) ? decode("", new int[]{}, false) : decode("", new int[]{}, true);
                sb.append(next.intern());
            } else {
                next = decode("", new int[]{}, true);
                sb.append(next.intern());
                appendHead(sb);
            }
            sb.append(decode("", new int[]{}, false).intern());
            sb.append(fallback);
        }
        return sb.toString();
    }

    // Rebuilds a string from a slice of the key table: bit-driven differencing, rotation, optional reversal and shift.
    private static String decode(String str, int[] params, boolean reverse) {
        try {
            // When bits is non-null, each byte of it chooses, position by position, whether the
            // differencing step below adds 1.
            byte[] bits = str != null ? str.getBytes("") : null;
            String result;
            // The loop index is the static LockedCounter.index, so the whole decode must hold
            // LockedCounter.lock. Without it, concurrent callers would corrupt each other's
            // positions.
            synchronized (LockedCounter.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = keyTable;
                char[] chars = new char[length];
                // The length is taken from params[1]. offset + length must stay within keyTable,
                // or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    LockedCounter.index = 0;
                    char previous = '\0';
                    while (LockedCounter.index < length) {
                        int pos = LockedCounter.index;
                        if (bits[pos] == 1) {
                            // Each output is twice the source char, plus the bit, minus the
                            // previous output. For example, chars {3,5} with bits {1,0} give
                            // 2*3+1-0 = 7, then 2*5-7 = 3.
                            decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            decoded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = decoded[pos];
                        LockedCounter.index = pos + 1;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end. For example, "abcde" with rotation 2
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    LockedCounter.index = 0;
                    while (LockedCounter.index < length) {
                        int pos = LockedCounter.index;
                        reversed[pos] = chars[length - pos - 1];
                        LockedCounter.index = pos + 1;
                    }
                    chars = reversed;
                }
                // When positive, params[2] is subtracted from every char. This runs after rotation
                // and reversal.
                if (shift > 0) {
                    LockedCounter.index = 0;
                    while (LockedCounter.index < length) {
                        int pos = LockedCounter.index;
                        chars[pos] -= params[2];
                        LockedCounter.index = pos + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // Generic erasure makes this cast unchecked, so a checked exception escapes without a
        // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) e;
    }
}
