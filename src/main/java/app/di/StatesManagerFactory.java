/*
 * Builds a StatesManager on each get() call by reading an AppDatabase from retrogradeDbProvider
 * and passing it to ProvidersModule.provideStatesManager; create returns a new factory each time.
 */
package app.di;

import com.pelreno.lemuroid.lib.saves.StatesManager;

import storage.AppDatabase;

public final class StatesManagerFactory implements w5.c {
  private final H5.a_2 retrogradeDbProvider;

  public StatesManagerFactory(H5.a_2 retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  @Override
  public StatesManager get() {
    return obtain(retrogradeDbProvider);
  }

  public static StatesManagerFactory create(H5.a_2 retrogradeDbProvider) {
    return new StatesManagerFactory(retrogradeDbProvider);
  }

  public static StatesManager obtain(H5.a_2 retrogradeDbProvider) {
    // A non-null value of any type other than AppDatabase fails this cast.
    return provideStatesManager((AppDatabase) retrogradeDbProvider.get());
  }

  public static StatesManager provideStatesManager(AppDatabase retrogradeDb) {
    return (StatesManager) w5.e_2.b(ProvidersModule.provideStatesManager(retrogradeDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
