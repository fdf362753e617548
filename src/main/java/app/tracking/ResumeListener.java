/*
 * Callbacks for an activity left paused, and then resumed again.
 */
package app.tracking;

import android.app.Activity;

public interface ResumeListener {
    void onResumeDelayed(Activity activity);
    void onResumed(Activity activity);
}
