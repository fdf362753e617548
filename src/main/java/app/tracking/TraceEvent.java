package app.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class TraceEvent {

    private final String className;

    private final String methodName;

    private final String fileName;

    private final int lineNumber;

    public TraceEvent(String className, String methodName, String fileName) {
        this(className, methodName, fileName, 0);
    }

    public TraceEvent(String className, String methodName, String fileName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
    }


    @Override
    public final String toString() {
        // Order is class, separator, method, separator, file, separator, line, then a trailing
        // string, each decoded piece interned.
        String event = new StringBuilder().append(className)
                .append(decode("", TextUtils.getOffsetBefore("", 0)).intern()).append(methodName)
                .append(decode("", Color.green(0)).intern()).append(fileName)
                .append(decode("", ExpandableListView.getPackedPositionGroup(0L)).intern())
                .append(lineNumber)
                .append(decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())
                .toString();
        int idx = keyIndex + 93;
        keyCounter = idx % 128;
        if (idx % 2 == 0) {
            throw null;
        }
        return event;
    }

    // Decodes a string constant; the first four characters of the buffer hold the seed.
    private static String decode(String data, int offset) {
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (SeedDecoderState.lock) {
            // Decoding starts at index 4 and the returned string leaves out the four seed chars,
            // so a six-char buffer yields two chars.
            char[] result = SeedDecoderState.prepare(cipherKey, chars, offset);
            SeedDecoderState.index = 4;
            while (true) {
                int index = SeedDecoderState.index;
                if (index >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                index -= 4;
                SeedDecoderState.offset = index;
                int position = SeedDecoderState.index;
                // Char i uses seed char i % 4 and offset i - 4, so i = 5 uses seed char 1 and
                // offset 1.
                result[position] = (char) (result[position] ^ result[position % 4] ^ SeedDecoderState.offset * cipherKey);
                SeedDecoderState.index++;
            }
        }
    }

    /**
     * Only the low 16 bits of offset * cipherKey affect each decoded char.
     */
    private static long cipherKey = 9029573360206146788L;

    // Obfuscated control-flow counters.
    private static int keyIndex;

    /**
     * keyCounter starts at 1 and keyIndex at 0; toString sets keyCounter to (keyIndex + 93) % 128.
     */
    private static int keyCounter = 1;

}
