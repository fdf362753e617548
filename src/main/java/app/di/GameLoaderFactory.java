/*
 * Gathers nine dependencies and passes them to ProvidersModule.provideGameLoader to build a
 * GameLoader. Each dependency has its own provider field, set once in the constructor. get()
 * passes all nine providers to the provider-taking static overload, which resolves each one and
 * calls the value-taking overload, where a null result is rejected. No value is cached between
 * calls, and every dependency is resolved eagerly, with no Lazy wrapping.
 */
package app.di;

import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.core.CoreVariablesManager;
import com.pelreno.lemuroid.lib.game.GameLoader;
import com.pelreno.lemuroid.lib.library.LemuroidLibrary;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;

import config.CoreConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.AppDatabase;

public final class GameLoaderFactory implements Factory<GameLoader> {
  private final Provider<LemuroidLibrary> lemuroidLibraryProvider;

  private final Provider<StatesManager> statesManagerProvider;

  private final Provider<SavesManager> savesManagerProvider;

  private final Provider<CoreVariablesManager> coreVariablesManagerProvider;

  /**
   * RetrogradeDatabase and AppDatabase, two field lines below, are separate types, so each needs
   * its own provider.
   */
  private final Provider<RetrogradeDatabase> retrogradeDatabaseProvider;

  private final Provider<SavesCoherencyEngine> savesCoherencyEngineProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BiosManager> biosManagerProvider;

  /**
   * Despite its name, this yields a plain CoreConfig, the same type CoreConfigFactory produces.
   */
  private final Provider<CoreConfig> coreUpdateConfigProvider;

  /**
   * The parameter order is the same in the constructor, create and both static overloads; since
   * several neighbours share no type, a reorder usually fails to compile, but it must be kept in
   * step across all four.
   */
  public GameLoaderFactory(Provider<LemuroidLibrary> lemuroidLibraryProvider,
      Provider<StatesManager> statesManagerProvider, Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<BiosManager> biosManagerProvider,
      Provider<CoreConfig> coreUpdateConfigProvider) {
    this.lemuroidLibraryProvider = lemuroidLibraryProvider;
    this.statesManagerProvider = statesManagerProvider;
    this.savesManagerProvider = savesManagerProvider;
    this.coreVariablesManagerProvider = coreVariablesManagerProvider;
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.savesCoherencyEngineProvider = savesCoherencyEngineProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.biosManagerProvider = biosManagerProvider;
    this.coreUpdateConfigProvider = coreUpdateConfigProvider;
  }

  @Override
  public GameLoader get() {
    // The fields are passed in the same order the constructor received them.
    return provideGameLoader(lemuroidLibraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDatabaseProvider, savesCoherencyEngineProvider, appDatabaseProvider, biosManagerProvider, coreUpdateConfigProvider);
  }

  public static GameLoaderFactory create(Provider<LemuroidLibrary> lemuroidLibraryProvider,
      Provider<StatesManager> statesManagerProvider, Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<BiosManager> biosManagerProvider,
      Provider<CoreConfig> coreUpdateConfigProvider) {
    return new GameLoaderFactory(lemuroidLibraryProvider, statesManagerProvider, savesManagerProvider, coreVariablesManagerProvider, retrogradeDatabaseProvider, savesCoherencyEngineProvider, appDatabaseProvider, biosManagerProvider, coreUpdateConfigProvider);
  }

  public static GameLoader provideGameLoader(Provider<LemuroidLibrary> lemuroidLibraryProvider,
      Provider<StatesManager> statesManagerProvider, Provider<SavesManager> savesManagerProvider,
      Provider<CoreVariablesManager> coreVariablesManagerProvider,
      Provider<RetrogradeDatabase> retrogradeDatabaseProvider,
      Provider<SavesCoherencyEngine> savesCoherencyEngineProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<BiosManager> biosManagerProvider,
      Provider<CoreConfig> coreUpdateConfigProvider) {
    // The nine get() calls run left to right, from the library to the core config, all before the
    // module method; if any provider throws, the later providers are not asked and no GameLoader
    // is built. Each call to this method reads every provider again.
    return provideGameLoader(lemuroidLibraryProvider.get(), statesManagerProvider.get(), savesManagerProvider.get(), coreVariablesManagerProvider.get(), retrogradeDatabaseProvider.get(), savesCoherencyEngineProvider.get(), appDatabaseProvider.get(), biosManagerProvider.get(), coreUpdateConfigProvider.get());
  }

  public static GameLoader provideGameLoader(LemuroidLibrary lemuroidLibrary,
      StatesManager statesManager, SavesManager savesManager,
      CoreVariablesManager coreVariablesManager, RetrogradeDatabase retrogradeDatabase,
      SavesCoherencyEngine savesCoherencyEngine, AppDatabase appDatabase, BiosManager biosManager,
      CoreConfig coreUpdateConfig) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(ProvidersModule.provideGameLoader(lemuroidLibrary, statesManager, savesManager, coreVariablesManager, retrogradeDatabase, savesCoherencyEngine, appDatabase, biosManager, coreUpdateConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
