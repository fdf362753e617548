/*
 * Builds a chain of TraceEvent entries for a key and value and adds each one through addEvent.
 * Given a Callback2, it adds one event per child with the child's target name and line; without
 * one, it adds a single event. It then adds an event for each captured stack frame outside the
 * first A0_2 frame. Separators come from decode, which runs 16 mixing rounds over each pair of
 * chars.
 */
package app.tracking;

import android.graphics.ImageFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventChainBuilder extends EventChain
{
    /**
     * Keys for decode: key2 and key3 update the second char of a pair, and key0 and key1 update
     * the first.
     */
    private static char key0 = '\u3928';
    private static char key1 = '\u9c33';
    private static char key2 = '\uf9df';
    private static char key3 = '\u4a3d';
    // Obfuscated control-flow counters.
    private static int flowState;
    private static int flowStep = 1;

    public EventChainBuilder(String eventKey, String eventValue, Callback2 callback2)
    {
        super(eventKey, eventValue);
        buildEvents(eventKey, eventValue, callback2);
    }

    private void buildEvents(String eventKey, String eventValue, Callback2 block)
    {
        String label = getLabel();
        if (block != null)
        {
            // flowStep is set once per block, before the children are visited.
            Iterator iterator = block.getChildren().iterator();
            flowStep = (flowState + 97) % 128;
            while (iterator.hasNext())
            {
                Callback2 listCallback2 = (Callback2) iterator.next();
                // Every child gets the same key, eventKey plus a decoded separator plus
                // eventValue; only the target name and line differ.
                String key = new StringBuilder().append(eventKey)
                        .append(decode("", (android.os.Process.myPid() >> 22) + 1).intern()).append(eventValue)
                        .toString();
                addEvent(new TraceEvent(key, listCallback2.getTarget().getName(), label, listCallback2.getLine()));
            }
        }
        else
        {
            addEvent(new TraceEvent(eventKey, eventValue,
                    new StringBuilder().append(eventKey)
                    .append(decode("",
                    ImageFormat.getBitsPerPixel(0) + 16).intern()).toString()));
        }

        // The new Exception captures the current stack, including this method and the constructor.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        List<StackTraceElement> list = new ArrayList<>();
        String executorName = com.ironsource.adqualitysdk.sdk.tracking.A0_2.class.getName();
        // Collect the frames above the first executor frame, outermost last.
        for (int i = stackTrace.length - 1; i >= 0; i--)
        {
            int next = flowState + 73;
            flowStep = next % 128;
            if (next % 2 == 0)
            {
                stackTrace[i].getClassName().equals(executorName);
                throw null;
            }
            StackTraceElement element = stackTrace[i];
            if (element.getClassName().equals(executorName))
            {
                break;
            }
            // Front insertion keeps stack order, innermost first: frames [build, A0_2, run, main]
            // scanned from main give [run, main]. With no A0_2 frame, every frame is added, this
            // method's own included.
            list.add(0, element);
        }
        for (StackTraceElement element : list)
        {
            addEvent(new TraceEvent(element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber()));
        }
    }

    // Decodes a string constant, two characters per block.
    private static String decode(String data, int length)
    {
        // Reads chars two at a time, so data needs an even length. The returned string keeps only
        // the first length chars.
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (LockedCounterState.lock)
        {
            char[] result = new char[chars.length];
            LockedCounterState.counter = 0;
            char[] pair = new char[2];
            while (true)
            {
                int index = LockedCounterState.counter;
                if (index >= chars.length)
                {
                    return new String(result, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // sum starts at 58224 and drops by 40503 each round. Each round updates the second
                // char from the first, then the first from the new second, using shifts by 4 and
                // 5.
                int sum = 58224;
                for (int round = 0; round < 16; round++)
                {
                    char second = pair[1];
                    char first = pair[0];
                    char updated = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key0;
                    pair[0] = (char) (first - ((updated >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int position = LockedCounterState.counter;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                LockedCounterState.counter = position + 2;
            }
        }
    }
}
