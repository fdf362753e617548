/*
 * Implemented by objects that supply the injector used for broadcast receivers.
 */
package di.android;

import dagger.android.AndroidInjector;

public interface HasBroadcastReceiverInjector {
    AndroidInjector broadcastReceiverInjector();
}
