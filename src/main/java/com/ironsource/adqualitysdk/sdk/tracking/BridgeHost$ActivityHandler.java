/*
 * Reacts to activity resume callbacks by reporting the activity to the BridgeHost under a built
 * label. Both onResumeDelayed and onResumed produce a label with decode and pass it to
 * reportActivity together with the stored activity list. reportActivity reports only when
 * BridgeHost.access$18500 accepts the activity and list. It then prefixes a second decoded string,
 * reports once at once with the first flag true, and queues a
 * BridgeHost$ActivityHandler$ActivityTask that repeats the report with both flags false. decode
 * keeps its loop state in static fields of DecodeState.ReverseDecodeState and holds that class's
 * lock for the whole pass.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class BridgeHost$ActivityHandler implements DecodeState.ResumeListener
{
    private static byte[] keyBytes = new byte[0];

    private static int counter = 1;

    private static int state = 0;

    private static int indexOffset = -1315880136;

    private static short[] keyShorts;

    private static int lengthOffset = 95;

    private static int charOffset = -187770579;

    final BridgeHost host;

    /**
     * Held by reference as given to the constructor and passed to BridgeHost.access$18500 on every
     * report, so changes made to the list elsewhere affect later checks.
     */
    private List activities;

    BridgeHost$ActivityHandler(BridgeHost bridgeHost, List list)
    {
        this.host = bridgeHost;
        this.activities = list;
    }

    /**
     * The prefixed name is built once and used for both the immediate report and the queued task,
     * so both reports carry the same string.
     */
    private void reportActivity(String str, Activity activity, List list)
    {
        counter = (state + 13) % 128;
        if (BridgeHost.access$18500(activity, list))
        {
            String prefixed = decode((short) View.MeasureSpec.getSize(0), 187770644 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.combineMeasuredStates(0, 0) - 78, 1315880160 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (byte) (Color.blue(0) - 78)).intern() + str;
            // Immediate report with the first flag true; the ActivityTask queued on the next line
            // repeats it later with both flags false.
            BridgeHost.access$17500(this.host, prefixed, true, false, Collections.singletonList(activity));
            DecodeState.TaskExecutor.execute(new BridgeHost$ActivityHandler$ActivityTask(this, prefixed, activity));
            counter = (state + 29) % 128;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(short shift, int firstChar, int lengthSeed, int index, byte key) {
        String str;
        // cursor, key, current, previous and step are shared static fields, so two decodes running
        // at once without this lock would overwrite each other's position; LessThanFilter.decode
        // takes the same lock for the same reason.
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + lengthSeed;
            int adjust = 0;
            // A computed length of -1 is a sentinel: the real length is then read from the key
            // table at index + indexOffset, and adjust later moves the cursor up by one so that
            // stored length entry is not read as a character.
            if (length == -1) {
                adjust = 1;
            }
            if (adjust != 0) {
                if (keyBytes != null) {
                    length = (byte) (keyBytes[index + indexOffset] + lengthOffset);
                } else {
                    length = (short) (keyShorts[index + indexOffset] + lengthOffset);
                }
            }
            // A length of zero or less skips the loop entirely and the method returns an empty
            // string.
            if (length > 0) {
                // The cursor starts at the top of the character slice and moves down, so table
                // entries are consumed in reverse order; a length of n reads n - 1 entries.
                DecodeState.ReverseDecodeState.cursor = (length + index) - 2 + indexOffset + adjust;
                DecodeState.ReverseDecodeState.key = key;
                // The first character comes straight from firstChar + charOffset and uses no table
                // entry.
                DecodeState.ReverseDecodeState.current = (char) (firstChar + charOffset);
                sb.append(DecodeState.ReverseDecodeState.current);
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                for (DecodeState.ReverseDecodeState.step = 1; DecodeState.ReverseDecodeState.step < length; DecodeState.ReverseDecodeState.step++) {
                    if (keyBytes != null) {
                        byte value = keyBytes[DecodeState.ReverseDecodeState.cursor--];
                        // Each character is the previous one plus ((entry + shift) ^ key) cut to a
                        // char; for example previous 97, entry 3, shift 0 and key 1 give 97 + 2 =
                        // 99.
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (value + shift) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short value = keyShorts[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (value + shift) ^ DecodeState.ReverseDecodeState.key));
                    }
                    sb.append(DecodeState.ReverseDecodeState.current);
                    DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    @Override
    public final void onResumeDelayed(Activity activity) {
        state = (counter + 111) % 128;
        // onResumeDelayed reports under its own decoded label, built from different arguments than
        // the label in onResumed.
        reportActivity(decode((short) TextUtils.getCapsMode("", 0, 0), 187770690 - (ViewConfiguration.getScrollBarSize() >> 8), -84 - TextUtils.indexOf("", "", 0), 1315880135 - MotionEvent.axisFromString(""), (byte) (14 - TextUtils.indexOf("", '0'))).intern(), activity, this.activities);
        int next = state + 79;
        counter = next % 128;
        if (next % 2 == 0) {
            int i = 42 / 0;
        }
    }

    @Override
    public final void onResumed(Activity activity) {
        counter = (state + 55) % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Reports the same activity and list as onResumeDelayed, but under a label decoded from
        // different arguments.
        reportActivity(decode((short) View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 187770690, -79 - ((globalActionKeyTimeout > 0 ? 1 : (globalActionKeyTimeout == 0 ? 0 : -1))), (ViewConfiguration.getScrollBarSize() >> 8) + 1315880146, (byte) (-113 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), activity, this.activities);
        counter = (state + 31) % 128;
    }
}
