/*
 * Base for tasks that carry target listener keys, a JSON object and a request id. The keys are
 * copied into a new HashSet, so later changes to the caller's set do not affect the task.
 */
package app.tasks;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class KeyedJsonTask extends BaseTask {

    protected final HashSet keys;
    protected final JSONObject json;
    protected final long requestId;

    public KeyedJsonTask(JsonHolder payload, HashSet keys, JSONObject json, long requestId) {
        super(payload);

        this.keys = new HashSet(keys);
        this.json = json;
        this.requestId = requestId;
    }
}
