/*
 * Builds an AppScope from the LemuroidApplication given by the held provider, using
 * ProvidersModule.provideAppScope. get() goes through the provider-taking static overload, which
 * unwraps the provider and calls the value-taking one, where a null module result is rejected.
 */
package app.di;

import com.pelreno.lemuroid.app.LemuroidApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scope.AppScope;

public final class AppScopeFactory implements Factory<AppScope> {
  private final Provider<LemuroidApplication> applicationContextProvider;

  public AppScopeFactory(Provider<LemuroidApplication> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppScope get() {
    // Nothing is cached in this factory, so each get() asks the provider again and runs the module
    // method again.
    return provideAppScope(applicationContextProvider);
  }

  public static AppScopeFactory create(Provider<LemuroidApplication> applicationContextProvider) {
    return new AppScopeFactory(applicationContextProvider);
  }

  public static AppScope provideAppScope(Provider<LemuroidApplication> applicationContextProvider) {
    return provideAppScope(applicationContextProvider.get());
  }

  public static AppScope provideAppScope(LemuroidApplication applicationContext) {
    // A null from the module becomes a NullPointerException here rather than being passed on.
    return Preconditions.checkNotNull(ProvidersModule.provideAppScope(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
