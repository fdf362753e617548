/*
 * Callback that receives a method name with its parameter list.
 */
package app.tracking;

import java.util.List;

public interface ResultCallback2 {
    void onResult(String method, List params);
}
