/*
 * Builds a LibraryCore on each get() call from an AppDatabase and a D_2 value read, in that order,
 * from its two held sources and passed to ProvidersModule.provideCoreInstance. The factory keeps
 * no result, so every call repeats both lookups and asks the module again.
 */
package app.di;

import com.pelreno.lemuroid.lib.core.LibraryCore;

import retrofit2.D_2;
import storage.AppDatabase;

public final class LibraryCoreFactory implements w5.c {
  private final H5.a_2 retrogradeDbProvider;

  private final H5.a_2 retrofitProvider;

  public LibraryCoreFactory(H5.a_2 retrogradeDbProvider,
      H5.a_2 retrofitProvider) {
    this.retrogradeDbProvider = retrogradeDbProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LibraryCore get() {
    return obtain(retrogradeDbProvider, retrofitProvider);
  }

  public static LibraryCoreFactory create(H5.a_2 retrogradeDbProvider,
      H5.a_2 retrofitProvider) {
    return new LibraryCoreFactory(retrogradeDbProvider, retrofitProvider);
  }

  public static LibraryCore obtain(H5.a_2 retrogradeDbProvider,
      H5.a_2 retrofitProvider) {
    return provideCoreInstance((AppDatabase) retrogradeDbProvider.get(), (D_2) retrofitProvider.get());
  }

  public static LibraryCore provideCoreInstance(AppDatabase retrogradeDb, D_2 retrofit) {
    // Passed through w5.e_2.b with a null-return message, then cast.
    return (LibraryCore) w5.e_2.b(ProvidersModule.provideCoreInstance(retrogradeDb, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
