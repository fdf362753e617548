package app.tracking;

import org.json.JSONObject;

/*
    JSONObject - объект формата JSON (распарсенный)
 */
public interface ResultCallback {
    void accept(JSONObject result);
}
