/*
 * Static command helpers that pull typed arguments from a params list by index through the
 * inherited g(list, index, type). They then hand the values to the V_2 bridge or to q2_2. Optional
 * trailing boolean arguments default to true when the list is too short to hold them.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.V_2;
import com.ironsource.adqualitysdk.sdk.tracking.m0_2;
import com.ironsource.adqualitysdk.sdk.tracking.q2_2;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge extends m0_2 {

    public static JSONObject getJsonState(V_2 bridge) {
        return bridge.H();
    }

    /**
     * Stores the first parameter as the bridge's JSON state; it returns null because the command
     * has no result.
     */
    public static Object setJsonState(V_2 bridge, List params) {
        bridge.M((JSONObject) g(params, 0, JSONObject.class));
        return null;
    }

    public static JSONObject transformJson(List params) {
        JSONObject jsonObject = (JSONObject) g(params, 0, JSONObject.class);
        // The flag is optional: [json] gives true, and [json, false] gives false.
        boolean enabled = params.size() > 1 ? ((Boolean) g(params, 1, Boolean.class)) : true;
        return q2_2.n(jsonObject, enabled);
    }

    public static Object mergeJson(List params) {
        JSONObject destJson = (JSONObject) g(params, 0, JSONObject.class);
        JSONObject src = (JSONObject) g(params, 1, JSONObject.class);
        boolean forceOverride = true;
        // The third element is read only if it is present, so [dest, src] merges with
        // forceOverride true; the merge acts on destJson in place and the method returns null.
        if (params.size() > 2) {
            forceOverride = (Boolean) g(params, 2, Boolean.class);
        }
        q2_2.j(destJson, src, forceOverride);
        return null;
    }
}
