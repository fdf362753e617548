/*
 * Builds a RumbleManager on each get() call from three held sources: a Context, a SettingsManager
 * and an InputDeviceManager. obtain reads them in that order, casts each and passes them to
 * ProvidersModule.provideRumbleManager, whose result is wrapped by w5.e_2.b with a null-return
 * message. The factory keeps no result, so every call repeats all three lookups.
 */
package app.di;

import android.content.Context;

import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager;

public final class RumbleManagerFactory implements w5.c {
  private final H5.a_2 contextProvider;

  private final H5.a_2 settingsManagerProvider;

  private final H5.a_2 inputDeviceManagerProvider;

  public RumbleManagerFactory(H5.a_2 contextProvider,
      H5.a_2 settingsManagerProvider,
      H5.a_2 inputDeviceManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  @Override
  public RumbleManager get() {
    return obtain(contextProvider, settingsManagerProvider, inputDeviceManagerProvider);
  }

  public static RumbleManagerFactory create(H5.a_2 contextProvider,
      H5.a_2 settingsManagerProvider,
      H5.a_2 inputDeviceManagerProvider) {
    return new RumbleManagerFactory(contextProvider, settingsManagerProvider, inputDeviceManagerProvider);
  }

  public static RumbleManager obtain(H5.a_2 contextProvider,
      H5.a_2 settingsManagerProvider,
      H5.a_2 inputDeviceManagerProvider) {
    // Each source is read exactly once per call, in argument order; a non-null value of the wrong
    // type fails its cast before the module is reached.
    return provideRumbleManager((Context) contextProvider.get(),
        (SettingsManager) settingsManagerProvider.get(),
        (InputDeviceManager) inputDeviceManagerProvider.get());
  }

  public static RumbleManager provideRumbleManager(Context context, SettingsManager settingsManager,
      InputDeviceManager inputDeviceManager) {
    return (RumbleManager) w5.e_2.b(ProvidersModule.provideRumbleManager(context, settingsManager, inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
