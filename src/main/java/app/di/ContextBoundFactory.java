/*
 * Builds a ContextBoundService on each get() call by reading a Context and an AppDatabase from its
 * two held sources and handing both to ProvidersModule.provideFromContext. No result is stored, so
 * each call repeats both lookups.
 */
package app.di;

import android.content.Context;

import services.ContextBoundService;
import storage.AppDatabase;

public final class ContextBoundFactory implements w5.c {
  private final H5.a_2 contextProvider;

  private final H5.a_2 retrogradeDbProvider;

  public ContextBoundFactory(H5.a_2 contextProvider,
      H5.a_2 retrogradeDbProvider) {
    this.contextProvider = contextProvider;
    this.retrogradeDbProvider = retrogradeDbProvider;
  }

  @Override
  public ContextBoundService get() {
    return obtain(contextProvider, retrogradeDbProvider);
  }

  public static ContextBoundFactory create(H5.a_2 contextProvider,
      H5.a_2 retrogradeDbProvider) {
    return new ContextBoundFactory(contextProvider, retrogradeDbProvider);
  }

  public static ContextBoundService obtain(H5.a_2 contextProvider,
      H5.a_2 retrogradeDbProvider) {
    // Either cast fails at once if its source yields a non-null object of another type.
    return provideFromContext((Context) contextProvider.get(), (AppDatabase) retrogradeDbProvider.get());
  }

  public static ContextBoundService provideFromContext(Context context, AppDatabase retrogradeDb) {
    return (ContextBoundService) w5.e_2.b(ProvidersModule.provideFromContext(context, retrogradeDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
