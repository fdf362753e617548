/*
 * Relays each list update to one BatchedUpdates instance. a, b and d go through its static
 * notifyInserted, notifyRemoved and notifyMoved with the instance passed in, and onChanged calls
 * the instance method directly.
 */
package list.update;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Forwards list update events to {@link BatchedUpdates}.
 */
public final class ListUpdateCallbackAdapter implements ListUpdateCallback {

    final BatchedUpdates updates;

    /**
     * Package-private, so only code in list.update creates it.
     */
    ListUpdateCallbackAdapter(BatchedUpdates updates) {
        this.updates = updates;
    }
    @Override
    public void a(int first, int second) {
        BatchedUpdates.notifyInserted(updates, first, second);
    }

    @Override
    public void b(int first, int second) {
        BatchedUpdates.notifyRemoved(updates, first, second);
    }

    @Override
    public void d(int first, int second) {
        BatchedUpdates.notifyMoved(updates, first, second);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        updates.notifyChanged(position, count, payload);
    }
}
