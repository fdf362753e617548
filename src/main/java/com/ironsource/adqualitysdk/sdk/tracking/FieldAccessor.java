/*
 * Holds one of three things to access on a target object, a reflective Field, a Collection or a
 * Map, together with a fallback Codec.Accessor. Each constructor sets exactly one of the three and
 * leaves the other two null. execute is the command entry point: it matches the command name
 * against strings built at run time by the two decode methods, turns the match into an action
 * number, and runs the matching getter or setter. getValue reads the field when there is one, and
 * otherwise returns the target when a collection or map is wrapped. Most methods also rewrite the
 * static counters branchState and branchSeed modulo 128, and all instances share them.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *<p>Gives reflective access to a field of a target object, or wraps a collection or map together with its target</p>
 */
public final class FieldAccessor extends TypedLists implements Codec.CommandHandler, Codec.Accessor {
    /**
     * Set only by the Field constructor. It makes hasField true and routes getValue and setValue
     * through reflection on target.
     */
    private Field field;
    /**
     * Object the field is read from and written to. For the collection and map forms, getValue
     * returns this object.
     */
    private Object target;
    /**
     * Handed back unchanged by getFallback. Nothing in this class calls it.
     */
    private Codec.Accessor fallback;
    private Collection collection;
    private Map map;
    /**
     * Static counters shared by every instance. Each method adds a constant, keeps the sum modulo
     * 128, and some use the parity of the sum to pick a branch.
     */
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Table read by the char-key decode method. offset plus length must stay within its bounds.
     */
    private static char[] charTable = {};
    /**
     * Multiplied by each index and XORed into every character produced by the char-key decode
     * method.
     */
    private static long keyValue = -1931635680400173003L;
    /**
     * Source characters for the mask-based decode method, which copies params[1] characters
     * starting at params[0].
     */
    private static char[] charTable2 = {};

    /**
     * Field form, where reads and writes go through the field on target.
     */
    FieldAccessor(Field field, Object target, Codec.Accessor fallback) {
        this.field = field;
        this.target = target;
        this.fallback = fallback;
    }

    /**
     * Collection form, where hasCollection becomes true and getValue returns target, not the
     * collection.
     */
    FieldAccessor(Collection collection, Object target, Codec.Accessor fallback) {
        this.collection = collection;
        this.target = target;
        this.fallback = fallback;
    }

    /**
     * Map form, where hasMap becomes true and getValue returns target, not the map.
     */
    FieldAccessor(Map map, Object target, Codec.Accessor fallback) {
        this.map = map;
        this.target = target;
        this.fallback = fallback;
    }

    /**
     * Returns the wrapped map, which is null unless the map constructor was used.
     */
    private Map getMap() {
        int state = branchState;
        int next = state + 97;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        Map map = this.map;
        state += 3;
        branchSeed = state % 128;
        return map;
    }

    /**
     * Returns the target object that execute hands back for action 9.
     */
    private Object getTarget() {
        int next = branchSeed + 119;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return target;
    }

    /**
     * Returns the fallback accessor as given to the constructor.
     */
    private Codec.Accessor getFallback() {
        int next = branchSeed + 123;
        branchState = next % 128;
        Codec.Accessor fallback;
        if (next % 2 != 0) {
            fallback = this.fallback;
            int unused = 52 / 0;
        } else {
            fallback = this.fallback;
        }
        return fallback;
    }

    /**
     * Returns the wrapped collection, which is null unless the collection constructor was used.
     */
    private Collection getCollection() {
        int next = branchSeed + 67;
        int state = next % 128;
        branchState = state;
        Collection collection;
        if (next % 2 != 0) {
            collection = this.collection;
            int unused = 45 / 0;
        } else {
            collection = this.collection;
        }
        state += 9;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return collection;
    }

    /**
     * Builds a string of length characters. Each character is the table entry at offset plus
     * index, XORed with index times keyValue and with key. The loop index lives in the shared
     * Codec.SyncCounters.activeCount, so the lock is held for the whole loop, which keeps another
     * caller from resetting the index midway. At index 0 the product is zero, so the first
     * character is the table entry XORed with key alone.
     */
    private static String decode(char key, int offset, int length) {
        synchronized (Codec.SyncCounters.lock) {
            char[] result = new char[length];
            Codec.SyncCounters.activeCount = 0;
            while (true) {
                int index = Codec.SyncCounters.activeCount;
                if (index >= length) {
                    return new String(result);
                }
                // The long result is narrowed to int and then to char, so only its low 16 bits
                // remain.
                result[index] = (char) (int) (charTable[offset + index] ^ index * keyValue ^ key);
                index++;
                Codec.SyncCounters.activeCount = index;
            }
        }
    }

    /**
     * <p>Sets the stored value</p>
     *
     * @param value new value
     */
    private void setValue(Object value) {
        // Writes through reflection only when a field is held. A failed Field.set, such as an
        // access or argument error, is swallowed, and the collection and map forms ignore writes
        // entirely.
        int next = branchState + 37;
        branchSeed = next % 128;
        boolean hasField;
        if (next % 2 == 0) {
            hasField = hasField();
            int unused = 15 / 0;
        } else {
            hasField = hasField();
        }
        if (hasField) {
            branchState = (branchSeed + 19) % 128;
            try {
                field.set(target, value);
                return;
            } catch (Exception ignored) {
            }
        }
        int after = branchSeed + 103;
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * True only for the collection form. The collection's contents are never checked, so an empty
     * collection still counts.
     */
    private boolean hasCollection() {
        int next = branchSeed + 29;
        int state = next % 128;
        branchState = state;
        if (next % 2 != 0) {
            Collection collection = this.collection;
            int unused = 98 / 0;
            if (collection == null) {
                return false;
            }
        } else if (this.collection == null) {
            return false;
        }
        state += 117;
        branchSeed = state % 128;
        return true;
    }

    /**
     * Reads params as start, length, shift and rotation, and copies that slice of charTable2. It
     * then applies up to four steps in a fixed order: a mask step, a left rotation, an optional
     * reversal and a subtraction. Each loop index is kept in the shared
     * Codec.LockedCounter.counter, so all of the work runs under its lock.
     */
    private static String decode(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            synchronized (Codec.LockedCounter.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable2;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // The mask must have at least length bytes. Each output character is twice the
                // input, plus one where the mask byte is 1, minus the previous output character.
                // For example, inputs 5 and 9 with mask 1 and 0 give 2*5+1-0=11, then 2*9-11=7.
                if (maskBytes != null) {
                    char[] doubled = new char[length];
                    Codec.LockedCounter.counter = 0;
                    char previous = '\0';
                    while (true) {
                        int index = Codec.LockedCounter.counter;
                        if (index >= length) {
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            doubled[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            doubled[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = doubled[index];
                        index++;
                        Codec.LockedCounter.counter = index;
                    }
                    chars = doubled;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, abcde becomes
                // cdeab. A rotation larger than length makes tail negative and the copy fails.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after the rotation, so turning on both gives a different result
                // than rotating the reversed text.
                if (reverse) {
                    char[] reversed = new char[length];
                    Codec.LockedCounter.counter = 0;
                    while (true) {
                        int index = Codec.LockedCounter.counter;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        Codec.LockedCounter.counter = index;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every character. params[2] is read again on each pass, and
                // it is the same value as shift.
                if (shift > 0) {
                    Codec.LockedCounter.counter = 0;
                    while (true) {
                        int index = Codec.LockedCounter.counter;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        Codec.LockedCounter.counter = index;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, such as a slice running past the table, is rethrown as is through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * True only for the map form. An empty map still counts.
     */
    private boolean hasMap() {
        int next = branchSeed + 93;
        int state = next % 128;
        branchState = state;
        if (next % 2 != 0) {
            Map map = this.map;
            int unused = 87 / 0;
            if (map == null) {
                return false;
            }
        } else if (this.map == null) {
            return false;
        }
        state += 75;
        branchSeed = state % 128;
        return true;
    }

    /**
     * Also advances the shared counters, so calling it from getValue or setValue changes the
     * values that later branches see.
     */
    private boolean hasField() {
        int state = (branchState + 19) % 128;
        branchSeed = state;
        if (field != null) {
            state += 41;
            branchState = state % 128;
            return true;
        }
        return false;
    }

    /**
     * <p>Gets the stored value</p>
     *
     * @return the field's value, the target when a collection or map is wrapped, or null
     */
    @Override
    public final Object getValue() {
        int next = branchSeed + 85;
        branchState = next % 128;
        boolean hasField;
        if (next % 2 != 0) {
            hasField = hasField();
            int unused = 66 / 0;
        } else {
            hasField = hasField();
        }
        // The field form takes priority. A failed reflective read returns null, which looks the
        // same as a field holding null.
        if (hasField) {
            try {
                return field.get(this.target);
            } catch (Exception e) {
                return null;
            }
        }
        // The collection and map forms return target, not the wrapped object. getCollection and
        // getMap return the wrapped objects themselves.
        if (hasCollection() || hasMap()) {
            Object target = this.target;
            branchState = (branchSeed + 43) % 128;
            return target;
        }
        return null;
    }

    /**
     * <p>Executes a command</p>
     *
     * @param host the calling host
     * @param command command to execute
     * @param args command arguments
     * @param resultCallback result callback
     * @param callback callback passed on when the command is unknown
     * @return the command execution result, or null depending on the command.
     */
    @Override
    public final Object execute(BridgeHost host, String command, List args, Codec.ResultCallback2 resultCallback, Codec.Callback2 callback) {
        Object target;
        try {
            // action stays -1 when no case matches, which reaches the default branch and reports
            // the command as unknown.
            int action = -1;
            // The switch on hashCode narrows the choice, and equals then confirms the name, so a
            // different command with the same hash selects no action.
            switch (command.hashCode()) {
                case -2039060844:
                    if (command.equals(decode("", new int[0], true).intern())) {
                        action = 5;
                    }
                    break;
                case -1661939189:
                    if (command.equals(decode((char) (AndroidCharacter.getMirror('0') - 48),
                            35 - TextUtils.getOffsetAfter("", 0),
                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        action = 9;
                    }
                    break;
                case -1249356250:
                    if (command.equals(decode((char) (4609 - TextUtils.indexOf("", '0', 0)),
                            ExpandableListView.getPackedPositionType(0L) + 20,
                            6 - (android.os.Process.myTid() >> 22)).intern())) {
                        action = 7;
                    }
                    break;
                case 100472786:
                    if (command.equals(decode("", new int[0], true).intern())) {
                        action = 6;
                    }
                    break;
                case 429960040:
                    if (command.equals(decode((char) (-16738284 - Color.rgb(0, 0, 0)),
                            8 - (KeyEvent.getMaxKeyCode() >> 16),
                            (ViewConfiguration.getTapTimeout() >> 16) + 12).intern())) {
                        // Here the action depends on counter parity: an even sum gives 4
                        // (hasCollection) and an odd sum gives 5 (getCollection). With branchSeed
                        // at 1, 1+71=72 is even, so the action is 4.
                        int next = branchSeed + 71;
                        branchState = next % 128;
                        action = next % 2 == 0 ? 4 : 5;
                    }
                    break;
                case 700591008:
                    if (command.equals(decode((char) ((ViewConfiguration.getTapTimeout() >> 16) + 57532),
                            (android.os.Process.myTid() >> 22) + 26,
                            9 - KeyEvent.normalizeMetaState(0)).intern())) {
                        action = 8;
                    }
                    break;
                case 1406685743:
                    if (command.equals(decode("", new int[0], true).intern())) {
                        action = 1;
                    }
                    break;
                case 1953253188:
                    if (command.equals(decode("", new int[0], false).intern())) {
                        action = 3;
                    }
                    break;
                case 1967798203: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // key is 0 for any thread time above -1, 1 for exactly -1 and 2 for anything
                    // lower. The length passed to decode is 9 minus the sign of the scroll
                    // friction, so it is 8 when the friction is positive.
                    char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = View.resolveSizeAndState(0, 0, 0);
                    float friction = ViewConfiguration.getScrollFriction();
                    if (command.equals(decode(key, offset,
                            9 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)).intern())) {
                        int next = branchSeed + 27;
                        branchState = next % 128;
                        // An even counter sum selects 0 (getValue) and an odd sum selects 1
                        // (setValue).
                        action = next % 2 == 0 ? 0 : 1;
                    }
                    break;
                }
                case 2058833392:
                    if (command.equals(decode("", new int[0], false).intern())) {
                        int next = branchSeed + 43;
                        branchState = next % 128;
                        // An even counter sum selects 2 (hasField) and an odd sum selects 3
                        // (getField).
                        action = next % 2 == 0 ? 2 : 3;
                    }
                    break;
                default:
                    break;
            }
            // Actions 0 to 8 return at once. Only action 9 breaks out to the code after the try
            // block, which returns target.
            switch (action) {
                case 0:
                    return getValue();
                case 1:
                    // The first element of args is fetched with getTyped and written through
                    // setValue, and the command returns null.
                    setValue(getTyped(args, 0, Object.class));
                    return null;
                case 2:
                    return hasField();
                case 3:
                    return getField();
                case 4:
                    return hasCollection();
                case 5:
                    return getCollection();
                case 6:
                    return hasMap();
                case 7:
                    return getMap();
                case 8:
                    return getFallback();
                case 9:
                    target = getTarget();
                    break;
                default:
                    String name = decode("", new int[0], false).intern();
                    // An unknown command is reported through a ReportDetailException built from
                    // the host, the callback passed in and the command, and null is returned.
                    new ReportDetailException(host, callback, name, command).report(host.getScope());
                    return null;
            }
        } catch (Exception e) {
            // Any exception thrown while handling the command is logged with the command in the
            // message, and the call returns null instead of passing the exception on.
            Codec.ErrorLogger.logError(host.getScope(), new StringBuilder()
                    .append(decode("", new int[0], false).intern()).append(command)
                    .append(decode("", new int[0], true).intern()).toString(), e);
            return null;
        }
        int next = branchSeed + 75;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return target;
    }

    @Override
    public final Field getField() {
        int state = branchState = (branchSeed + 45) % 128;
        Field field = this.field;
        branchSeed = (state + 105) % 128;
        return field;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
