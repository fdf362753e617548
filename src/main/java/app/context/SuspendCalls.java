/*
 * Provides two suspend-style methods that ignore their arguments and return Unit.INSTANCE
 * immediately, so a coroutine caller gets its result at once and never waits.
 */
package app.context;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls that complete immediately without suspending.
 */
public final class SuspendCalls {
    public final Object awaitContext(Context context, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public final Object delayActivity(Activity activity, long timeoutMillis, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
