package logging;

import android.util.Log;

/**
 * The program's one logger (the code also names it app.logging.Logger and logger.AppLog).
 * Messages are String.format patterns; with no arguments the text is logged as it is.
 */
public abstract class Logger {
    private static final String TAG = "ARP";

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public static void log(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void logMessage(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void logError(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void logException(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    public static void error(Throwable t, String message, Object... args) {
        logException(t, message, args);
    }
}
