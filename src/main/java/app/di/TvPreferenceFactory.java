/*
 * Supplies a TvPreference from ProvidersModule.provideTvPreference on each get() call. It needs no
 * inputs and holds no state, so create always returns the single INSTANCE.
 */
package app.di;

import com.pelreno.lemuroid.app.tv.settings.TvPreference;

public final class TvPreferenceFactory implements w5.c {
  private static final TvPreferenceFactory INSTANCE = new TvPreferenceFactory();

  @Override
  public TvPreference get() {
    return obtain();
  }

  public static TvPreferenceFactory create() {
    return INSTANCE;
  }

  public static TvPreference obtain() {
    return provideTvPreference();
  }

  public static TvPreference provideTvPreference() {
    return (TvPreference) w5.e_2.b(ProvidersModule.provideTvPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
