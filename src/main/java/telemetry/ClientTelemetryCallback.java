/*
 * Remote-call body that a telemetry task runs against a connected service client. It casts the two
 * arguments to the client and the task's completion source, sends the stored TelemetryData through
 * the client's service, then completes the task with a null result. Any throwable, checked ones
 * included, propagates unwrapped through rethrow.
 */
package telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientTelemetryCallback implements RemoteCall {
    public final TelemetryData telemetryData;

    public ClientTelemetryCallback(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            // A wrong argument type fails here, and the ClassCastException is rethrown unchanged
            // by the catch below.
            TelemetryServiceClient client = (TelemetryServiceClient) obj;
            TaskCompletionSource source = (TaskCompletionSource) obj2;
            // reading this non-constant static field initializes TelemetryClient
            int serviceVersion = TelemetryClient.SERVICE_VERSION;
            ((TelemetryService) client.getService()).logTelemetry(telemetryData);
            // The result is set only after logTelemetry returns; if that call throws, the source
            // stays incomplete and the throwable escapes.
            source.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object itself is thrown; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
