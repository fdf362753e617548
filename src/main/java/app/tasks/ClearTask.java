/*
 * Sets the shared payload's JSON to null in the background and returns null as its result.
 */
package app.tasks;

public class ClearTask extends BaseTask {

    public ClearTask(JsonHolder payload) {
        super(payload);
    }

    @Override
    protected String doInBackground(Object[] objs) {

        payload.setJson(null);

        return null;
    }
}
