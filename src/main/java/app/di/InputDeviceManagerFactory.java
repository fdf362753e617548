/*
 * Builds an InputDeviceManager from a Context and input mappings through
 * ProvidersModule.provideInputDeviceManager. The Context is fetched at once, while the mappings
 * provider is wrapped in a Lazy so the module decides when, or whether, to read it.
 */
package app.di;

import android.content.Context;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InputDeviceManagerFactory implements Factory<InputDeviceManager> {
  private final Provider<Context> appScopeProvider;

  /**
   * A raw Provider, so the type of mapping it yields is unchecked here.
   */
  private final Provider inputMappingsProvider;

  public InputDeviceManagerFactory(Provider<Context> appScopeProvider,
      Provider inputMappingsProvider) {
    this.appScopeProvider = appScopeProvider;
    this.inputMappingsProvider = inputMappingsProvider;
  }

  @Override
  public InputDeviceManager get() {
    return provideInputDeviceManager(appScopeProvider, inputMappingsProvider);
  }

  public static InputDeviceManagerFactory create(Provider<Context> appScopeProvider,
      Provider inputMappingsProvider) {
    return new InputDeviceManagerFactory(appScopeProvider, inputMappingsProvider);
  }

  public static InputDeviceManager provideInputDeviceManager(Provider<Context> appScopeProvider,
      Provider inputMappingsProvider) {
    // The Context is read now; DoubleCheck.lazy defers the mappings provider until first use and
    // keeps that value for later reads of the same Lazy.
    return provideInputDeviceManager(appScopeProvider.get(), DoubleCheck.lazy(inputMappingsProvider));
  }

  public static InputDeviceManager provideInputDeviceManager(Context appScope,
      Lazy inputMappings) {
    // A null module result raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNull(ProvidersModule.provideInputDeviceManager(appScope, inputMappings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
