/*
 * Base AsyncTask for work on a shared JsonHolder payload. After the background step, onPostExecute
 * passes the result to notifyListener. notifyListener reports the finished task to the optional
 * callback without passing it the result string.
 */
package app.tasks;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class BaseTask extends AsyncTask {

    protected final JsonHolder payload;
    private TaskCallback listener;

    public BaseTask(JsonHolder payload) {
        this.payload = payload;
    }

    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Object str) {

        notifyListener((String) str);
    }

    /**
     * Subclasses override this to notify others first, and they must call super so that the
     * callback runs and a SerialTaskQueue can move to its next task.
     */
    protected void notifyListener(String str) {
        if (listener != null) {
            listener.onTaskFinished(this);
        }
    }

    public void execute(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    public interface TaskCallback {
        void onTaskFinished(BaseTask task);
    }


    public interface JsonHolder {
        JSONObject getJson();

        void setJson(JSONObject json);
    }
}
