/*
 * Builds a SharedPreferences instance on each get() call by reading a Context from contextProvider
 * and passing it to ProvidersModule.providePreferences. The factory keeps no result, so each call
 * repeats the lookup and asks the module again.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements w5.c {
  private final H5.a_2 contextProvider;

  public SharedPreferencesFactory(H5.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return obtain(contextProvider);
  }

  public static SharedPreferencesFactory create(H5.a_2 contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences obtain(H5.a_2 contextProvider) {
    return providePreferences((Context) contextProvider.get());
  }

  public static SharedPreferences providePreferences(Context context) {
    return (SharedPreferences) w5.e_2.b(ProvidersModule.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
