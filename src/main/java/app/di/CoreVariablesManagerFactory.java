/*
 * Creates a CoreVariablesManager whose dependency is handed over lazily: the held provider is
 * wrapped in a Lazy and passed to ProvidersModule.provideCoreVariablesManager, and the result must
 * be non-null.
 */
package app.di;

import com.pelreno.lemuroid.lib.core.CoreVariablesManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreVariablesManagerFactory implements Factory<CoreVariablesManager> {
  /**
   * A raw Provider, so the type it yields is not checked at compile time; its value reaches the
   * module only through a Lazy.
   */
  private final Provider appScopeProvider;

  public CoreVariablesManagerFactory(Provider appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public CoreVariablesManager get() {
    return provideCoreVariablesManager(appScopeProvider);
  }

  public static CoreVariablesManagerFactory create(Provider appScopeProvider) {
    return new CoreVariablesManagerFactory(appScopeProvider);
  }

  public static CoreVariablesManager provideCoreVariablesManager(
      Provider appScopeProvider) {
    // DoubleCheck.lazy defers the provider's get() until the Lazy is first read, then keeps that
    // value for later reads; a fresh Lazy is made on every call here.
    return provideCoreVariablesManager(DoubleCheck.lazy(appScopeProvider));
  }

  public static CoreVariablesManager provideCoreVariablesManager(
      Lazy appScopeProvider) {
    return Preconditions.checkNotNull(ProvidersModule.provideCoreVariablesManager(appScopeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
