/*
 * Static command helpers that read typed arguments from a params list by index through the
 * inherited g(list, index, type). Pair accessors return one side of the pair, and getCurrentTime
 * defers to Clock.now. getDeviceInfo, registerReceiver and unregisterReceiver all first pass the
 * Context through ReflectionInvoker.invokeWithContext. The two receiver methods then give the
 * object that call returns, together with the receiver and, for registering, the filter, to a
 * second ReflectionInvoker call.
 */
package app.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.tracking.m0_2;
import com.ironsource.adqualitysdk.sdk.tracking.p2_2;

import java.util.List;

public final class ReceiverBridge extends m0_2 {

    public static Object getVideoSurface(List params) {
        // The first parameter must be a VideoView; the result is whatever p2_2.k returns for it.
        return p2_2.k((VideoView) g(params, 0, VideoView.class));
    }

    public static long getCurrentTime() {
        return Clock.now();
    }

    public static Object getSecondValue(List params) {
        Pair t = (Pair) g(params, 0, Pair.class);
        // Returns the pair's second element, which may itself be null.
        return t.second;
    }

    public static Object getFirstValue(List params) {
        return ((Pair) g(params, 0, Pair.class)).first;
    }

    public static Object getDeviceInfo(List params) {
        Context context = (Context) g(params, 0, Context.class);
        return ReflectionInvoker.invokeWithContext(context);
    }

    public static Object registerReceiver(List params) {
        Context context = (Context) g(params, 0, Context.class);
        BroadcastReceiver receiver = (BroadcastReceiver) g(params, 1, BroadcastReceiver.class);
        IntentFilter intentFilter = (IntentFilter) g(params, 2, IntentFilter.class);
        // Register and unregister derive their target the same way from the context, so an
        // unregister with the same context and receiver reaches the same kind of object.
        Object obj = ReflectionInvoker.invokeWithContext(context);
        ReflectionInvoker.invokeWithReceiverAndFilter(obj, receiver, intentFilter);
        // Returns null: the command has no result.
        return null;
    }

    public static Object unregisterReceiver(List params) {
        Context context = (Context) g(params, 0, Context.class);
        BroadcastReceiver receiver = (BroadcastReceiver) g(params, 1, BroadcastReceiver.class);
        Object obj = ReflectionInvoker.invokeWithContext(context);
        ReflectionInvoker.invokeWithReceiver(obj, receiver);
        return null;
    }

}
