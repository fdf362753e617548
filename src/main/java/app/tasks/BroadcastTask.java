/*
 * Passes a JSON object on to registered listeners without changing the shared payload. The
 * background step only turns the JSON into a string. On completion, each registry entry whose key
 * is in the task's key set receives onBroadcast with that string and the requestId. The base
 * callback runs afterwards.
 */
package app.tasks;

import app.listeners.ListenerHolder;
import app.registry.ListenerRegistry;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class BroadcastTask extends KeyedJsonTask {

    public BroadcastTask(JsonHolder payload, HashSet keys, JSONObject json, long requestId) {
        super(payload, keys, json, requestId);
    }

    /**
     * When the registry instance is null nobody is notified, but the base callback still runs.
     * Keys are matched through HashSet.contains, so equals and hashCode decide the match.
     */
    private void notifyListeners(String str) {

        ListenerRegistry client = ListenerRegistry.getInstance();

        if (client != null) {
            Collection<ListenerHolder> listeners = client.getEntries();
            Iterator<ListenerHolder> iterator = listeners.iterator();

            while (iterator.hasNext()) {

                ListenerHolder listenerHolder = iterator.next();

                Object key = listenerHolder.getKey();

                if (keys.contains(key)) {
                    listenerHolder.getListener().onBroadcast(str, requestId);
                }
            }
        }
    }

    @Override
    protected void notifyListener(String str) {
        notifyListeners(str);

        super.notifyListener(str);
    }

    @Override
    protected String doInBackground(Object[] objs) {

        // Unlike SendTask, the string is returned even when the payload already holds the same
        // JSON.
        return json.toString();
    }

    @Override
    protected void onPostExecute(Object str) {

        notifyListener((String) str);
    }
}
