/*
 * Builds a TvSettings on each get() call by reading a BiosManager from biosManagerProvider and
 * passing it to ProvidersModule.provideTvSettings. Nothing is cached, so every call repeats the
 * lookup.
 */
package app.di;

import com.pelreno.lemuroid.app.tv.settings.TvSettings;
import com.pelreno.lemuroid.lib.bios.BiosManager;

public final class TvSettingsFactory implements w5.c {
  private final H5.a_2 biosManagerProvider;

  public TvSettingsFactory(H5.a_2 biosManagerProvider) {
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public TvSettings get() {
    return obtain(biosManagerProvider);
  }

  public static TvSettingsFactory create(H5.a_2 biosManagerProvider) {
    return new TvSettingsFactory(biosManagerProvider);
  }

  public static TvSettings obtain(H5.a_2 biosManagerProvider) {
    // A non-null value of another type than BiosManager fails this cast before the module is
    // called.
    return provideTvSettings((BiosManager) biosManagerProvider.get());
  }

  public static TvSettings provideTvSettings(BiosManager biosManager) {
    return (TvSettings) w5.e_2.b(ProvidersModule.provideTvSettings(biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
