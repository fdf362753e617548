/*
 * Declares one hook that maps a path and a JSON object to a JSON result.
 */
package app.tracking;

import org.json.JSONObject;

public interface ResponseTransformer {
    JSONObject transform(String path, JSONObject data);
}
