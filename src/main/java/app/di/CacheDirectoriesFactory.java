/*
 * Yields a StorageDirectories built from a Context alone through
 * ProvidersModule.provideCacheDirectories. StorageDirectoriesFactory yields the same type but also
 * needs an AppDatabase, so the two must not be mixed up when wiring.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.StorageDirectories;

public final class CacheDirectoriesFactory implements Factory<StorageDirectories> {
  private final Provider<Context> appScopeProvider;

  public CacheDirectoriesFactory(Provider<Context> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public StorageDirectories get() {
    return provideCacheDirectories(appScopeProvider);
  }

  public static CacheDirectoriesFactory create(Provider<Context> appScopeProvider) {
    return new CacheDirectoriesFactory(appScopeProvider);
  }

  public static StorageDirectories provideCacheDirectories(Provider<Context> appScopeProvider) {
    // The Context is fetched now, on every call, and passed straight to the value-taking overload.
    return provideCacheDirectories(appScopeProvider.get());
  }

  public static StorageDirectories provideCacheDirectories(Context appScope) {
    // A null from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(ProvidersModule.provideCacheDirectories(appScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
