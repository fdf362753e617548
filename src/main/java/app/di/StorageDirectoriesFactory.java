/*
 * Yields StorageDirectories from both a Context and an AppDatabase, each read from its provider on
 * every get() and passed to ProvidersModule.provideStorageDirectories. CacheDirectoriesFactory
 * gives the same type from a Context alone, so wiring must pick the right one.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.AppDatabase;
import storage.StorageDirectories;

public final class StorageDirectoriesFactory implements Factory<StorageDirectories> {
  private final Provider<Context> appScopeProvider;

  /**
   * The AppDatabase source, read eagerly on every call.
   */
  private final Provider<AppDatabase> storageProvider;

  public StorageDirectoriesFactory(Provider<Context> appScopeProvider,
      Provider<AppDatabase> storageProvider) {
    this.appScopeProvider = appScopeProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public StorageDirectories get() {
    return provideStorageDirectories(appScopeProvider, storageProvider);
  }

  public static StorageDirectoriesFactory create(Provider<Context> appScopeProvider,
      Provider<AppDatabase> storageProvider) {
    return new StorageDirectoriesFactory(appScopeProvider, storageProvider);
  }

  public static StorageDirectories provideStorageDirectories(Provider<Context> appScopeProvider,
      Provider<AppDatabase> storageProvider) {
    // The Context is fetched before the database; if the Context provider throws, the database
    // provider is never called.
    return provideStorageDirectories(appScopeProvider.get(), storageProvider.get());
  }

  public static StorageDirectories provideStorageDirectories(Context appScope,
      AppDatabase storage) {
    // checkNotNull rejects a null module result by throwing a NullPointerException with this
    // message, so callers never see null.
    return Preconditions.checkNotNull(ProvidersModule.provideStorageDirectories(appScope, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
