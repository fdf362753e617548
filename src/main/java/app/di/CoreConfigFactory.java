/*
 * Turns the AppDatabase from the held provider into a CoreConfig by calling
 * ProvidersModule.provideCoreConfig. A null module result is rejected before it is returned.
 */
package app.di;

import config.CoreConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.AppDatabase;

public final class CoreConfigFactory implements Factory<CoreConfig> {
  private final Provider<AppDatabase> storageProvider;

  public CoreConfigFactory(Provider<AppDatabase> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public CoreConfig get() {
    return provideCoreConfig(storageProvider);
  }

  public static CoreConfigFactory create(Provider<AppDatabase> storageProvider) {
    return new CoreConfigFactory(storageProvider);
  }

  public static CoreConfig provideCoreConfig(Provider<AppDatabase> storageProvider) {
    // The database is resolved eagerly here; each call to this method reads the provider again.
    return provideCoreConfig(storageProvider.get());
  }

  public static CoreConfig provideCoreConfig(AppDatabase storage) {
    return Preconditions.checkNotNull(ProvidersModule.provideCoreConfig(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
