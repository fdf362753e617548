/*
 * Routes messages on the given looper: a message whose what is 1 makes the owning registry drain
 * its pending batches, while any other message goes to the default Handler handling.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DispatchHandler extends Handler {
    private ReceiverRegistry owner;

    DispatchHandler(ReceiverRegistry owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else {
            ReceiverRegistry.flushFromHandler(this.owner);
        }
    }
}
