/*
 * Builds a BiosManager on each get() call by reading an AppDatabase from retrogradeDbProvider and
 * passing it to ProvidersModule.provideBiosManager. The static create and obtain methods allow the
 * same construction without a stored instance; the factory keeps no result, so each call repeats
 * the lookup.
 */
package app.di;

import com.pelreno.lemuroid.lib.bios.BiosManager;

import storage.AppDatabase;

public final class BiosManagerFactory implements w5.c {
  private final H5.a_2 retrogradeDbProvider;

  public BiosManagerFactory(H5.a_2 retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  @Override
  public BiosManager get() {
    return obtain(retrogradeDbProvider);
  }

  public static BiosManagerFactory create(H5.a_2 retrogradeDbProvider) {
    return new BiosManagerFactory(retrogradeDbProvider);
  }

  public static BiosManager obtain(H5.a_2 retrogradeDbProvider) {
    return provideBiosManager((AppDatabase) retrogradeDbProvider.get());
  }

  public static BiosManager provideBiosManager(AppDatabase retrogradeDb) {
    return (BiosManager) w5.e_2.b(ProvidersModule.provideBiosManager(retrogradeDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
