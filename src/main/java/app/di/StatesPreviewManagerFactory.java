/*
 * Builds a StatesPreviewManager on each get() call by reading an AppDatabase from
 * retrogradeDbProvider and passing it to ProvidersModule.provideStatesPreviewManager. No result is
 * cached, so each call repeats the lookup.
 */
package app.di;

import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;

import storage.AppDatabase;

public final class StatesPreviewManagerFactory implements w5.c {
  private final H5.a_2 retrogradeDbProvider;

  public StatesPreviewManagerFactory(H5.a_2 retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  @Override
  public StatesPreviewManager get() {
    return obtain(retrogradeDbProvider);
  }

  public static StatesPreviewManagerFactory create(H5.a_2 retrogradeDbProvider) {
    return new StatesPreviewManagerFactory(retrogradeDbProvider);
  }

  public static StatesPreviewManager obtain(H5.a_2 retrogradeDbProvider) {
    return provideStatesPreviewManager((AppDatabase) retrogradeDbProvider.get());
  }

  public static StatesPreviewManager provideStatesPreviewManager(AppDatabase retrogradeDb) {
    // The module's result goes through w5.e_2.b along with a null-return message before being
    // cast.
    return (StatesPreviewManager) w5.e_2.b(ProvidersModule.provideStatesPreviewManager(retrogradeDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
