/*
 * Service base that injects its members before Service.onCreate runs.
 */
package di.android;

import android.app.Service;

public abstract class DaggerService extends Service {
    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
