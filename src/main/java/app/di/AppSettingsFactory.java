/*
 * Produces AppSettings from an AppScope. get() takes the scope from the held provider and forwards
 * it to ProvidersModule.provideAppSettings, which must not return null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scope.AppScope;
import app.game.AppSettings;

public final class AppSettingsFactory implements Factory<AppSettings> {
  private final Provider<AppScope> appScopeProvider;

  public AppSettingsFactory(Provider<AppScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(appScopeProvider);
  }

  public static AppSettingsFactory create(Provider<AppScope> appScopeProvider) {
    return new AppSettingsFactory(appScopeProvider);
  }

  public static AppSettings provideAppSettings(Provider<AppScope> appScopeProvider) {
    // The provider is read once per call, just before the module is invoked.
    return provideAppSettings(appScopeProvider.get());
  }

  public static AppSettings provideAppSettings(AppScope appScope) {
    // checkNotNull throws with the given message if the module yields null.
    return Preconditions.checkNotNull(ProvidersModule.provideAppSettings(appScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
