/*
 * Supplies an AppDatabase each time get() is called, by taking a Context from the held provider
 * and handing it to ProvidersModule.provideAppDatabase. The static overloads let callers skip
 * making a factory and pass either a provider or a ready Context.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.AppDatabase;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appScopeProvider;

  public AppDatabaseFactory(Provider<Context> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appScopeProvider);
  }

  public static AppDatabaseFactory create(Provider<Context> appScopeProvider) {
    return new AppDatabaseFactory(appScopeProvider);
  }

  public static AppDatabase provideAppDatabase(Provider<Context> appScopeProvider) {
    return provideAppDatabase(appScopeProvider.get());
  }

  public static AppDatabase provideAppDatabase(Context appScope) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no caller ever receives a null database.
    return Preconditions.checkNotNull(ProvidersModule.provideAppDatabase(appScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
