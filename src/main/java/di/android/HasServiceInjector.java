package di.android;

import dagger.android.AndroidInjector;

/**
 * Implemented by objects that supply the injector used for services.
 */
public interface HasServiceInjector {
    AndroidInjector serviceInjector();
}
