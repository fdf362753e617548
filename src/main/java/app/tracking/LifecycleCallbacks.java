/*
 * Turns activity visibility into loop control: a shown activity queues ShowTask, which may restart
 * dispatching, and a hidden one queues HideTask, which stops it.
 */
package app.tracking;

import android.app.Activity;

final class LifecycleCallbacks extends BaseActivityListener {
    final InitTask owner;

    LifecycleCallbacks(InitTask init) {
        this.owner = init;
    }

    @Override
    public final void activityShown(Activity activity) {
        TaskExecutor.execute(new ShowTask(this));
    }

    @Override
    public final void activityHidden(Activity activity) {
        TaskExecutor.execute(new HideTask(this));
    }
}
