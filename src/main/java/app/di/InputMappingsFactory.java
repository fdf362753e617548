/*
 * Produces InputMappings from a Context and a Set of game input devices, both read from held
 * providers on each get(), and passes them to ProvidersModule.provideInputMappings. The result
 * must be non-null.
 */
package app.di;

import android.content.Context;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.InputMappings;

public final class InputMappingsFactory implements Factory<InputMappings> {
  private final Provider<Context> appScopeProvider;

  /**
   * A raw Set, so the type of its elements is not checked at compile time.
   */
  private final Provider<Set> gameInputDevicesProvider;

  public InputMappingsFactory(Provider<Context> appScopeProvider,
      Provider<Set> gameInputDevicesProvider) {
    this.appScopeProvider = appScopeProvider;
    this.gameInputDevicesProvider = gameInputDevicesProvider;
  }

  @Override
  public InputMappings get() {
    return provideInputMappings(appScopeProvider, gameInputDevicesProvider);
  }

  public static InputMappingsFactory create(Provider<Context> appScopeProvider,
      Provider<Set> gameInputDevicesProvider) {
    return new InputMappingsFactory(appScopeProvider, gameInputDevicesProvider);
  }

  public static InputMappings provideInputMappings(Provider<Context> appScopeProvider,
      Provider<Set> gameInputDevicesProvider) {
    // Both providers are read eagerly, the Context first and then the device set, once per call.
    return provideInputMappings(appScopeProvider.get(), gameInputDevicesProvider.get());
  }

  public static InputMappings provideInputMappings(Context appScope,
      Set gameInputDevices) {
    // checkNotNull throws with this message if the module gives back null.
    return Preconditions.checkNotNull(ProvidersModule.provideInputMappings(appScope, gameInputDevices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
