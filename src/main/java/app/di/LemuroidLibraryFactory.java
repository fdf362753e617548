/*
 * Creates a LemuroidLibrary from four inputs handled in two ways: the database and BIOS manager
 * are fetched at once, while the assets and games providers are wrapped in Lazy values. All four
 * go to ProvidersModule.provideLemuroidLibrary, whose result must be non-null.
 */
package app.di;

import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.library.LemuroidLibrary;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LemuroidLibraryFactory implements Factory<LemuroidLibrary> {
  private final Provider<RetrogradeDatabase> databaseProvider;

  /**
   * A raw Provider; it reaches the module only as a Lazy.
   */
  private final Provider assetsProvider;

  /**
   * A raw Provider as well; its Lazy arrives in the module's unofficialGamesProvider parameter.
   */
  private final Provider gamesProvider;

  private final Provider<BiosManager> biosManagerProvider;

  public LemuroidLibraryFactory(Provider<RetrogradeDatabase> databaseProvider,
      Provider assetsProvider,
      Provider gamesProvider, Provider<BiosManager> biosManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.assetsProvider = assetsProvider;
    this.gamesProvider = gamesProvider;
    this.biosManagerProvider = biosManagerProvider;
  }

  @Override
  public LemuroidLibrary get() {
    return provideLemuroidLibrary(databaseProvider, assetsProvider, gamesProvider, biosManagerProvider);
  }

  public static LemuroidLibraryFactory create(Provider<RetrogradeDatabase> databaseProvider,
      Provider assetsProvider,
      Provider gamesProvider, Provider<BiosManager> biosManagerProvider) {
    return new LemuroidLibraryFactory(databaseProvider, assetsProvider, gamesProvider, biosManagerProvider);
  }

  public static LemuroidLibrary provideLemuroidLibrary(
      Provider<RetrogradeDatabase> databaseProvider,
      Provider assetsProvider,
      Provider gamesProvider, Provider<BiosManager> biosManagerProvider) {
    // Arguments are evaluated left to right: the database provider runs first, the two Lazy
    // wrappers are built without reading their providers, then the BIOS manager provider runs. An
    // exception from either eager provider stops the module call.
    return provideLemuroidLibrary(databaseProvider.get(), DoubleCheck.lazy(assetsProvider), DoubleCheck.lazy(gamesProvider), biosManagerProvider.get());
  }

  public static LemuroidLibrary provideLemuroidLibrary(RetrogradeDatabase database,
      Lazy assets, Lazy unofficialGamesProvider,
      BiosManager biosManager) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ProvidersModule.provideLemuroidLibrary(database, assets, unofficialGamesProvider, biosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
