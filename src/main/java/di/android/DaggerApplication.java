/*
 * Application base that runs its own member injection once, in onCreate. It then hands out the
 * dispatching injectors held in its fields through the Has*Injector interfaces. The fields start
 * null and are set only when the injector from applicationInjector() writes them, through
 * AppInjectorSetter, during inject(this).
 */
package di.android;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerApplication extends Application 
        implements HasActivityInjector, HasServiceInjector, 
        HasBroadcastReceiverInjector {

    /**
     * Volatile so that the unlocked first check in injectIfNecessary sees a false written by
     * another thread.
     */
    private volatile boolean needsInjection = true;

    DispatchingAndroidInjector serviceInjector;
    DispatchingAndroidInjector activityInjector;
    DispatchingAndroidInjector contentProviderInjector;
    DispatchingAndroidInjector fragmentInjector;
    DispatchingAndroidInjector broadcastReceiverInjector;

    @Override
    public DispatchingAndroidInjector activityInjector() {
        return this.activityInjector;
    }

    @Override
    public DispatchingAndroidInjector broadcastReceiverInjector() {
        return this.broadcastReceiverInjector;
    }

    private void injectIfNecessary() {
        if (this.needsInjection) {
            synchronized (this) {
                if (this.needsInjection) {
                    applicationInjector().inject(this);
                    // The injector is expected to call markInjected. If it did not, the flag is
                    // still true and the injection is treated as failed.
                    if (this.needsInjection) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    @Override 
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    void markInjected() {
        this.needsInjection = false;
    }

    @Override 
    public DispatchingAndroidInjector serviceInjector() {
        return this.serviceInjector;
    }

    protected abstract AndroidInjector applicationInjector();
}
