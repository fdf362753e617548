/*
 * Works out whether the app runs as an instant app and caches the answer in two static fields,
 * keyed on the application context's identity. A repeat call with the same application context
 * returns the cached value, while a different one triggers a fresh check. When o_2.c() is true the
 * PackageManager is asked; otherwise the answer is true only if the named runtime class loads.
 */
package app.packages;

import android.content.Context;

import com.google.android.gms.common.util.o_2;

/**
 * Helper class to check if the app is currently running as Instant App.
 */
public abstract class InstantAppChecker {

  private static Boolean cachedInstantApp;
  private static Context cachedContext;

  public static synchronized boolean isInstantApp2(Context context) {
    Context applicationContext = context.getApplicationContext();
    if (cachedContext != null && cachedInstantApp != null && cachedContext == applicationContext) {
      return cachedInstantApp;
    }
    boolean isInstantApp = false;
    cachedInstantApp = null;
    if (o_2.c()) {
      isInstantApp = applicationContext.getPackageManager().isInstantApp();
    } else {
      try {
        context
            .getClassLoader()
            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        isInstantApp = true;
      } catch (ClassNotFoundException e) {
        // Ignore, assume false.
      }
    }
    cachedInstantApp = isInstantApp;
    cachedContext = applicationContext;
    return cachedInstantApp;
  }
}
