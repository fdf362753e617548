/*
 * Gives static write access to the package-private injector fields and the injected flag of a
 * DaggerApplication, so code that performs injection can fill an application instance from outside
 * the class.
 */
package di.android;

import dagger.android.DispatchingAndroidInjector;

public abstract class AppInjectorSetter {

    /**
     * Each setter only assigns the value. None of them checks for null or for an earlier value.
     */
    public static void setActivityInjector(DaggerApplication daggerApplication,
                                          DispatchingAndroidInjector activityInjector) {
        daggerApplication.activityInjector = activityInjector;
    }
    public static void setFragmentInjector(DaggerApplication daggerApplication,
                                          DispatchingAndroidInjector fragmentInjector) {
        daggerApplication.fragmentInjector = fragmentInjector;
    }
    public static void setContentProviderInjector(DaggerApplication daggerApplication,
                                          DispatchingAndroidInjector contentProviderInjector) {
        daggerApplication.contentProviderInjector = contentProviderInjector;
    }
    public static void setServiceInjector(DaggerApplication daggerApplication,
                                          DispatchingAndroidInjector serviceInjector) {
        daggerApplication.serviceInjector = serviceInjector;
    }
    public static void setBroadcastReceiverInjector(DaggerApplication daggerApplication,
                                          DispatchingAndroidInjector broadcastReceiverInjector) {
        daggerApplication.broadcastReceiverInjector = broadcastReceiverInjector;
    }
    /**
     * Must run during applicationInjector().inject(...). Otherwise
     * DaggerApplication.injectIfNecessary still sees needsInjection as true afterwards and throws
     * IllegalStateException.
     */
    public static void markInjected(DaggerApplication daggerApplication) {
        daggerApplication.markInjected();
    }
}
