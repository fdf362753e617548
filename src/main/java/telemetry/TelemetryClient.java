/*
 * GoogleApi client whose log method sends TelemetryData as a task-based API call. Static setup
 * builds a client key, a TelemetryClientBuilder and an Api named ClientTelemetry.API. The
 * constructor binds that Api to the given options and default settings. Each log call builds a
 * fresh TaskApiCall with TelemetryFeatures.FEATURES and a ClientTelemetryCallback as its body,
 * passes it to c and returns the resulting Task.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import features.TelemetryFeatures;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {
    public static final int SERVICE_VERSION;
    private static final Api.ClientKey CLIENT_KEY;
    private static final Api.AbstractClientBuilder BUILDER;
    private static final Api API;

    static {
        // Assigning the value in the static block instead of in the declaration keeps the field
        // from being a compile-time constant, so reads are not inlined and do trigger this class's
        // initialization.
        SERVICE_VERSION = 0;
        CLIENT_KEY = new Api.ClientKey();
        // This builder creates the TelemetryServiceClient that ClientTelemetryCallback later
        // receives as its first argument.
        BUILDER = new TelemetryClientBuilder();
        API = new Api("ClientTelemetry.API", BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURES);
        builder.setAutoResolveMissingFeatures(false);
        // A new callback object is made per call, capturing only this call's TelemetryData.
        builder.run(new ClientTelemetryCallback(telemetryData));
        return c(builder.build());
    }
}
