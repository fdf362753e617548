/*
 * Builds a RetrogradeDatabase on each get() call by reading the application object from
 * applicationProvider and passing it to ProvidersModule.provideRetrogradeDatabase. Nothing is
 * cached here, so each call asks the module again.
 */
package app.di;

import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

public final class RetrogradeDatabaseFactory implements w5.c {
  private final H5.a_2 applicationProvider;

  public RetrogradeDatabaseFactory(H5.a_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RetrogradeDatabase get() {
    return obtain(applicationProvider);
  }

  public static RetrogradeDatabaseFactory create(
      H5.a_2 applicationProvider) {
    return new RetrogradeDatabaseFactory(applicationProvider);
  }

  public static RetrogradeDatabase obtain(H5.a_2 applicationProvider) {
    // The cast requires the held source to yield a LemuroidApplication, not just any Context.
    return provideRetrogradeDatabase((LemuroidApplication) applicationProvider.get());
  }

  public static RetrogradeDatabase provideRetrogradeDatabase(LemuroidApplication application) {
    return (RetrogradeDatabase) w5.e_2.b(ProvidersModule.provideRetrogradeDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
