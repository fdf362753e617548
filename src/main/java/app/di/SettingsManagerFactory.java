/*
 * Builds a SettingsManager on each get() call from a Context read from contextProvider and a
 * t5.a_2 that w5.b_2.a makes from settingsStoreProvider, both passed to
 * ProvidersModule.provideSettingsManager. Nothing is cached between calls.
 */
package app.di;

import android.content.Context;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;

public final class SettingsManagerFactory implements w5.c {
  private final H5.a_2 contextProvider;

  private final H5.a_2 settingsStoreProvider;

  public SettingsManagerFactory(H5.a_2 contextProvider,
      H5.a_2 settingsStoreProvider) {
    this.contextProvider = contextProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SettingsManager get() {
    return obtain(contextProvider, settingsStoreProvider);
  }

  public static SettingsManagerFactory create(H5.a_2 contextProvider,
      H5.a_2 settingsStoreProvider) {
    return new SettingsManagerFactory(contextProvider, settingsStoreProvider);
  }

  public static SettingsManager obtain(H5.a_2 contextProvider,
      H5.a_2 settingsStoreProvider) {
    // Only the context source has get() called on it here; the store source is handed whole to
    // w5.b_2.a.
    return provideSettingsManager((Context) contextProvider.get(), w5.b_2.a(settingsStoreProvider));
  }

  public static SettingsManager provideSettingsManager(Context context, t5.a_2 store) {
    return (SettingsManager) w5.e_2.b(ProvidersModule.provideSettingsManager(context, store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
