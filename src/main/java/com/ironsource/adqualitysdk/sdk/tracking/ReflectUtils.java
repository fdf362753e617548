/*
 * Static helpers that read positional arguments from a List through getTyped and perform one
 * conversion or reflection step each: narrowing a Number to a char, calling a method reflectively,
 * getting an array class, or constructing an instance through DecodeState.ReflectionHelper.
 * reflectInvoke logs any construction failure through the host's runtime logger and returns null.
 * getStringValue supplies the text for that log message.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectUtils extends ArgumentReader {
    /**
     * getStringValue reads from this table when it is non-null and from shortTable otherwise.
     */
    private static byte[] byteTable;
    private static int counter3;
    private static int stateIndex;
    private static int offsetBase;
    private static int shiftValue;
    private static int charBias;
    private static short[] shortTable;

    static {
        byteTable = new byte[]{};
        counter3 = 0;
        stateIndex = 1;
        offsetBase = -2015728714;
        shiftValue = 83;
        charBias = 1455264499;
    }

    public static char toChar(List args) {
        stateIndex = (counter3 + 59) % 128;
        Number num = (Number) getTyped(args, 0, Number.class);
        // The cast keeps only the low 16 bits of the int; for example, 65601 is 65536 + 65, so it
        // becomes 'A'.
        char ch = (char) num.intValue();
        counter3 = (stateIndex + 51) % 128;
        if (counter3 % 2 != 0) {
            int trap = 16 / 0;
        }
        return ch;
    }

    // Rebuilds text from the byte or short table, reading it backwards
    private static String getStringValue(short delta, int dist, int randomSeed, int length, byte contentType) {
        String origin;
        // The lock guards the cursor, key, current, previous and step fields in
        // ReverseDecodeState, which are shared static state.
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int totalLength = ReflectUtils.shiftValue + randomSeed;
            int origOffset = 0;
            // When shiftValue + randomSeed equals -1, the length is read from the table entry at
            // offsetBase + length instead, and the start position shifts by one.
            if (totalLength == -1) {
                origOffset = 1;
            }
            if (origOffset != 0) {
                if (ReflectUtils.byteTable != null)
                    totalLength = (byte) (ReflectUtils.byteTable[ReflectUtils.offsetBase + length] + ReflectUtils.shiftValue);
                else
                    totalLength = (short) (ReflectUtils.shortTable[ReflectUtils.offsetBase + length] + ReflectUtils.shiftValue);
            }
            // A zero or negative length gives an empty string without touching the table.
            if (totalLength <= 0) return sb.toString();
            // The cursor starts at the last entry of the run and counts down, so the table is read
            // backwards.
            DecodeState.ReverseDecodeState.cursor = length + totalLength - 2 + ReflectUtils.offsetBase + origOffset;
            DecodeState.ReverseDecodeState.key = contentType;
            // The first char comes from dist + charBias alone; only the chars after it use table
            // entries.
            DecodeState.ReverseDecodeState.current = (char) (dist + ReflectUtils.charBias);
            DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
            sb.append(DecodeState.ReverseDecodeState.current);
            for (DecodeState.ReverseDecodeState.step = 1; DecodeState.ReverseDecodeState.step < totalLength; ++DecodeState.ReverseDecodeState.step) {
                // Each following char is the previous char plus ((entry + delta) XOR key); for
                // example, with previous 'a' (97), entry 2, delta 0 and key 0, the next char is
                // 'c' (99).
                if (ReflectUtils.byteTable != null)
                    DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (ReflectUtils.byteTable[DecodeState.ReverseDecodeState.cursor--] + delta) ^ DecodeState.ReverseDecodeState.key));
                else
                    DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (ReflectUtils.shortTable[DecodeState.ReverseDecodeState.cursor--] + delta) ^ DecodeState.ReverseDecodeState.key));
                sb.append(DecodeState.ReverseDecodeState.current);
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
            }
            origin = sb.toString();
        }
        return origin;
    }

    public static boolean hasResult(List args) {
        counter3 = (stateIndex + 99) % 128;
        boolean found = false;
        // Positions: 0 is the target object, 1 is the method name and 2 is the argument list
        // passed to invokeMethod.
        Object obj = getTyped(args, 0, Object.class);
        String key = (String) getTyped(args, 1, String.class);
        List fields = (List) getTyped(args, 2, List.class);
        if (DecodeState.ReflectionHelper.invokeMethod(obj, key, fields) != null) {
            stateIndex = (counter3 + 23) % 128;
            if (stateIndex % 2 != 0) {
                found = true;
            }
        }
        return found;
    }

    public static Class newArrayClass(List args) {
        Class arrayType;
        stateIndex = (counter3 + 11) % 128;
        if (stateIndex % 2 == 0) {
            arrayType = (Class) getTyped(args, 1, Class.class);
        } else {
            arrayType = (Class) getTyped(args, 0, Class.class);
        }
        // The zero-length array exists only so its class can be taken; for example, int.class
        // gives int[].class.
        return Array.newInstance(arrayType, 0).getClass();
    }


    /**
     * Reads the class from position 0, the constructor arguments from position 1 (an empty list if
     * absent), and the parameter types from position 2 (null if absent). With types present, the
     * constructor is chosen by those explicit types instead of by the arguments alone.
     */
    public static Object reflectInvoke(BridgeHost host, List args) {
        Class cls = (Class) getTyped(args, 0, Class.class);
        List constructorArgs = new ArrayList();
        List methodArgTypes;
        if (args.size() > 1) {
            constructorArgs = (List) getTyped(args, 1, List.class);
            counter3 = (stateIndex + 125) % 128;
        }
        if (args.size() > 2) {
            methodArgTypes = (List) getTyped(args, 2, List.class);
        } else {
            methodArgTypes = null;
        }
        try {
            if (methodArgTypes == null) {
                Object objRet = DecodeState.ReflectionHelper.newInstance(cls, constructorArgs);
                counter3 = (stateIndex + 117) % 128;
                return objRet;
            } else {
                counter3 = (stateIndex + 49) % 128;
                // List.toArray into a Class[] throws ArrayStoreException if an element is not a
                // Class; that exception is caught below like any construction failure.
                Class[] argTypeArray = new Class[methodArgTypes.size()];
                methodArgTypes.toArray(argTypeArray);
                Object objRet = DecodeState.ReflectionHelper.newInstanceWithTypes(cls, constructorArgs, argTypeArray);
                return objRet;
            }
        } catch (Exception e) {
            // Build a detailed error message
            String msg = new StringBuilder()
                    .append(getStringValue((short)(ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", "") - 1455264430, TextUtils.indexOf("", "", 0) - 64, ImageFormat.getBitsPerPixel(0) + 2015728715, (byte)(android.os.Process.myTid() >> 22)).intern())
                    .append(cls.getName())
                    .append(getStringValue((short)(ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.lastIndexOf("", '0') - 1455264466, (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 72, TextUtils.lastIndexOf("", '0') + 2015728733, (byte)KeyEvent.keyCodeFromString("")).intern())
                    .append(constructorArgs)
                    .append(methodArgTypes != null ? new StringBuilder().append(getStringValue((short)TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0') - 1455264466, -70 - KeyEvent.keyCodeFromString(""), 2015728742 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte)(AndroidCharacter.getMirror('0') - 48)).intern()).append(methodArgTypes).toString() : "")
                    .toString();
            // The message joins decoded fragments with the class name, the constructor arguments
            // and, when given, the parameter types. It is logged with the exception, and null is
            // returned, so callers must handle a null instance.
            DecodeState.ErrorReporter.logException(host.getRuntime().getLogger(), msg, e);
            return null;
        }
    }
}
