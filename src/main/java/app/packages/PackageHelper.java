package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.o_2;

import util.ValuePair;

/**
 * Wraps {@link PackageManager} queries made through a {@link Context}.
 */
public class PackageHelper {

  protected final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }

  /**
   * Returns {@link PackageManager#PERMISSION_GRANTED} if the calling process or this app holds
   * {@code permission}, or {@link PackageManager#PERMISSION_DENIED} otherwise.
   */
  public int checkSelfPermission(String permission) {
    // Grants if either the current binder caller or this app holds the permission. Outside a
    // binder call, only this app is checked.
    return context.checkCallingOrSelfPermission(permission);
  }

  /**
   * Returns {@link PackageManager#PERMISSION_GRANTED} if {@code packageName} holds {@code
   * permission}, or {@link PackageManager#PERMISSION_DENIED} otherwise.
   */
  public int checkPermission2(String permission, String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  /** Returns the application info for the specified package. */
  public ApplicationInfo getApplicationInfo2(String packageName, int flag)
          throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flag);
  }

  /** Returns the name of the application whose package name is {@code packageName}. */
  public CharSequence getApplicationLabel2(String packageName)
      throws PackageManager.NameNotFoundException {
    // Looks up the ApplicationInfo with flags 0. Throws NameNotFoundException if the package is
    // not installed.
    return context.getPackageManager().getApplicationLabel(
        context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * Returns the app label and icon.
   */
  public ValuePair getApplicationLabelAndIcon(String packageName)
      throws PackageManager.NameNotFoundException {
    // One ApplicationInfo lookup is shared by both label and icon.
    ApplicationInfo appInfo = context
        .getPackageManager().getApplicationInfo(packageName, 0);
    return ValuePair.of(
        context.getPackageManager().getApplicationLabel(appInfo),
        context.getPackageManager().getApplicationIcon(appInfo)
    );
  }

  /**
   * Returns the package info for the specified package name.
   */
  public PackageInfo getPackageInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Returns true if the caller is an Instant App.
   */
  public boolean isCallerInstantApp() {
    // A call from this app's own process is answered by the cached check.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      // Outside a binder call the calling uid is this process's own, so this branch also covers
      // direct local calls.
      return InstantAppChecker.isInstantApp2(context);
    }
    if (o_2.c()) {
      String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // An unknown uid yields a null name and is treated as not an Instant App.
      return packageName != null ?
          context.getPackageManager().isInstantApp(packageName) : false;
    }

    // When o_2.c() is false, calls from other processes are always reported as not Instant Apps.
    return false;
  }
}
