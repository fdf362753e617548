/*
 * sendEvent puts params into an Intent as a JSON string extra, with the event name as the action,
 * and hands it to the context's ReceiverRegistry instance. A static block calls initKeys when the
 * class loads to set the four key chars. keyIndex and eventCount are counters stepped on load and
 * on each send.
 */
package app.tracking;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class EventSender {

    public static void sendEvent(Context context, String event, JSONObject params, final Object... args) {
        // params must not be null, because its toString text is stored under
        // TrackingKeys.RETURN_TOKEN.
        Intent intent = new Intent(event).putExtra(TrackingKeys.RETURN_TOKEN, params.toString());
        ReceiverRegistry.getInstance(context).dispatchIntent(intent);
        int idx = keyIndex + 87;
        eventCount = idx % 128;
        if (idx % 2 != 0) {
            throw null;
        }
    }

    private static Map eventHandlers = new HashMap<>();

    private static Map eventExtras = new HashMap<>();

    private static Map eventCache = new HashMap<>();

    private static char keySeed;

    private static char keyStep;

    private static char keyMask;

    private static char keyShift;

    private static int keyIndex = 1;

    private static int eventCount;

    static {
        initKeys();
        int idx = keyIndex + 15;
        eventCount = idx % 128;
        if (idx % 2 != 0) {
            throw null;
        }
    }

    /**
     * Package-visible, so code in this package can set the key chars again after class load.
     */
    static void initKeys() {
        keyMask = (char) 0xcf05;
        keyStep = (char) 0x6f88;
        keyShift = (char) 0xbdcd;
        keySeed = (char) 0xe585;
    }
}
