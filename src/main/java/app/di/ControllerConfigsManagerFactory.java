/*
 * Builds a ControllerConfigsManager on each get() call. Rather than reading its source, obtain
 * hands inputDeviceManagerProvider to w5.b_2.a and passes the resulting t5.a_2 to
 * ProvidersModule.provideControllerConfigsManager.
 */
package app.di;

import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager;

public final class ControllerConfigsManagerFactory implements w5.c {
  private final H5.a_2 inputDeviceManagerProvider;

  public ControllerConfigsManagerFactory(H5.a_2 inputDeviceManagerProvider) {
    this.inputDeviceManagerProvider = inputDeviceManagerProvider;
  }

  @Override
  public ControllerConfigsManager get() {
    return obtain(inputDeviceManagerProvider);
  }

  public static ControllerConfigsManagerFactory create(
      H5.a_2 inputDeviceManagerProvider) {
    return new ControllerConfigsManagerFactory(inputDeviceManagerProvider);
  }

  public static ControllerConfigsManager obtain(H5.a_2 inputDeviceManagerProvider) {
    // No get() is called on the held source here; only the t5.a_2 built from it reaches the
    // module.
    return provideControllerConfigsManager(w5.b_2.a(inputDeviceManagerProvider));
  }

  public static ControllerConfigsManager provideControllerConfigsManager(
      t5.a_2 inputDeviceManager) {
    return (ControllerConfigsManager) w5.e_2.b(ProvidersModule.provideControllerConfigsManager(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
