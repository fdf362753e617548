/*
 * Assigns the given DispatchingAndroidInjector to the androidInjector field of the application
 * instance; nothing else is stored or checked.
 */
package app.di;

import com.pelreno.lemuroid.app.LemuroidApplication;

import dagger.android.DispatchingAndroidInjector;

public abstract class LemuroidApplicationInjector {
  public static void injectDispatchingAndroidInjector(LemuroidApplication instance,
      DispatchingAndroidInjector dispatchingAndroidInjector) {
    instance.androidInjector = dispatchingAndroidInjector;
  }
}
