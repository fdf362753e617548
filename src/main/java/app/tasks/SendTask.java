/*
 * Stores a new JSON object in the shared payload only when it differs from the one already stored.
 * In that case it returns the JSON's string; otherwise it returns null. On completion, a non-empty
 * result is passed with the requestId to onSend of each registry entry whose key is in the task's
 * key set. The base callback runs whether or not anything was sent.
 */
package app.tasks;

import android.text.TextUtils;

import app.listeners.ListenerHolder;
import app.registry.ListenerRegistry;
import app.util.JsonUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class SendTask extends KeyedJsonTask {

    public SendTask(JsonHolder payload, HashSet keys, JSONObject json, long requestId) {
        super(payload, keys, json, requestId);
    }

    private void notifyListeners(String str) {

        ListenerRegistry client = ListenerRegistry.getInstance();

        if (client != null) {
            Collection<ListenerHolder> listeners = client.getEntries();
            Iterator<ListenerHolder> iterator = listeners.iterator();

            while (iterator.hasNext()) {

                ListenerHolder listenerHolder = iterator.next();

                Object key = listenerHolder.getKey();

                if (keys.contains(key)) {
                    listenerHolder.getListener().onSend(str, requestId);
                }
            }
        }
    }

    @Override
    protected void notifyListener(String str) {

        // The unchanged case yields null, which isEmpty treats as empty, so no onSend is made but
        // super still runs and the queue proceeds.
        if (!TextUtils.isEmpty(str)) {
            notifyListeners(str);
        }

        super.notifyListener(str);
    }

    @Override
    protected String doInBackground(Object[] objs) {

        // Nothing to send when the stored JSON is unchanged.
        boolean isEqual = JsonUtils.areEqual(json, payload.getJson());

        if (isEqual) {
            return null;
        }

        // Once stored, a later SendTask with an equal JSON returns null and sends nothing.
        payload.setJson(json);

        return json.toString();
    }

    @Override
    protected void onPostExecute(Object str) {

        notifyListener((String) str);
    }
}
