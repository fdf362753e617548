/*
 * Adds hooks for an activity being shown or hidden to the platform's activity lifecycle callbacks.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;

public interface ActivityVisibilityListener extends Application.ActivityLifecycleCallbacks {
    void activityShown(Activity activity);
    void activityHidden(Activity activity);
}
