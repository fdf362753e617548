/*
 * Implemented by objects that supply the injector used for activities.
 */
package di.android;

import dagger.android.AndroidInjector;

public interface HasActivityInjector {
    AndroidInjector activityInjector();
}
