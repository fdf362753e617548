/*
 * Factory that the telemetry Api uses to create its connection client. buildClient casts the
 * untyped options to TelemetryLoggingOptions and passes them to a new TelemetryServiceClient,
 * along with the context, looper, settings and both connection listeners.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    TelemetryClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // Options of any other type throw ClassCastException; TelemetryClient's constructor
        // supplies TelemetryLoggingOptions.
        TelemetryLoggingOptions loggingOptions = (TelemetryLoggingOptions) options;
        return new TelemetryServiceClient(context, looper, clientSettings, loggingOptions, callbacks, failedListener);
    }
}
