/*
 * Assembles a CoresSelection from two inputs handled differently: the raw scope provider is passed
 * lazily and the CoreConfig is fetched at once. Both go to ProvidersModule.provideCoresSelection,
 * whose result must be non-null.
 */
package app.di;

import com.pelreno.lemuroid.lib.core.CoresSelection;

import config.CoreConfig;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoresSelectionFactory implements Factory<CoresSelection> {
  /**
   * A raw Provider, so its element type is unchecked; it only ever reaches the module wrapped in a
   * Lazy.
   */
  private final Provider appScopeProvider;

  private final Provider<CoreConfig> coreVersionConfigProvider;

  public CoresSelectionFactory(Provider appScopeProvider,
      Provider<CoreConfig> coreVersionConfigProvider) {
    this.appScopeProvider = appScopeProvider;
    this.coreVersionConfigProvider = coreVersionConfigProvider;
  }

  @Override
  public CoresSelection get() {
    return provideCoresSelection(appScopeProvider, coreVersionConfigProvider);
  }

  public static CoresSelectionFactory create(Provider appScopeProvider,
      Provider<CoreConfig> coreVersionConfigProvider) {
    return new CoresSelectionFactory(appScopeProvider, coreVersionConfigProvider);
  }

  public static CoresSelection provideCoresSelection(Provider appScopeProvider,
      Provider<CoreConfig> coreVersionConfigProvider) {
    // Java evaluates arguments left to right, so the Lazy is built first but not read, then the
    // CoreConfig provider runs at once; a failure in that provider aborts before the module is
    // called.
    return provideCoresSelection(DoubleCheck.lazy(appScopeProvider), coreVersionConfigProvider.get());
  }

  public static CoresSelection provideCoresSelection(Lazy appScopeProvider,
      CoreConfig coreVersionConfig) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ProvidersModule.provideCoresSelection(appScopeProvider, coreVersionConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
