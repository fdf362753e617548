/*
 * Builds a SavesCoherencyEngine on each get() call by reading a SavesManager and a StatesManager
 * from its two held sources and passing both to ProvidersModule.provideSavesCoherencyEngine. The
 * static create and obtain methods give the same construction without a stored factory, and
 * nothing is cached between calls.
 */
package app.di;

import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;

public final class SavesCoherencyEngineFactory implements w5.c {
  private final H5.a_2 savesManagerProvider;

  private final H5.a_2 statesManagerProvider;

  public SavesCoherencyEngineFactory(H5.a_2 savesManagerProvider,
      H5.a_2 statesManagerProvider) {
    this.savesManagerProvider = savesManagerProvider;
    this.statesManagerProvider = statesManagerProvider;
  }

  @Override
  public SavesCoherencyEngine get() {
    return obtain(savesManagerProvider, statesManagerProvider);
  }

  public static SavesCoherencyEngineFactory create(
      H5.a_2 savesManagerProvider,
      H5.a_2 statesManagerProvider) {
    return new SavesCoherencyEngineFactory(savesManagerProvider, statesManagerProvider);
  }

  public static SavesCoherencyEngine obtain(H5.a_2 savesManagerProvider,
      H5.a_2 statesManagerProvider) {
    // Arguments are evaluated left to right, so the SavesManager source is queried before the
    // StatesManager source.
    return provideSavesCoherencyEngine((SavesManager) savesManagerProvider.get(),
        (StatesManager) statesManagerProvider.get());
  }

  public static SavesCoherencyEngine provideSavesCoherencyEngine(SavesManager savesManager,
      StatesManager statesManager) {
    return (SavesCoherencyEngine) w5.e_2.b(ProvidersModule.provideSavesCoherencyEngine(savesManager, statesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
