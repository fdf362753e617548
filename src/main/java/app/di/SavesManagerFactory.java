/*
 * Builds a SavesManager on each get() call by reading an AppDatabase from retrogradeDbProvider and
 * passing it to ProvidersModule.provideSavesManager. Nothing is cached, so each call repeats the
 * lookup.
 */
package app.di;

import com.pelreno.lemuroid.lib.saves.SavesManager;

import storage.AppDatabase;

public final class SavesManagerFactory implements w5.c {
  private final H5.a_2 retrogradeDbProvider;

  public SavesManagerFactory(H5.a_2 retrogradeDbProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  @Override
  public SavesManager get() {
    return obtain(retrogradeDbProvider);
  }

  public static SavesManagerFactory create(H5.a_2 retrogradeDbProvider) {
    return new SavesManagerFactory(retrogradeDbProvider);
  }

  public static SavesManager obtain(H5.a_2 retrogradeDbProvider) {
    return provideSavesManager((AppDatabase) retrogradeDbProvider.get());
  }

  public static SavesManager provideSavesManager(AppDatabase retrogradeDb) {
    // w5.e_2.b receives the module's result with a null-return message before the cast.
    return (SavesManager) w5.e_2.b(ProvidersModule.provideSavesManager(retrogradeDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
