/*
 * Builds a ShortcutsGenerator on each get() call from a Context and a D_2 value, read in that
 * order from its two held sources and passed to ProvidersModule.provideShortcutsGenerator. The
 * static create and obtain methods give the same construction without a kept instance.
 */
package app.di;

import android.content.Context;

import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;

import retrofit2.D_2;

public final class ShortcutsGeneratorFactory implements w5.c {
  private final H5.a_2 contextProvider;

  private final H5.a_2 retrofitProvider;

  public ShortcutsGeneratorFactory(H5.a_2 contextProvider,
      H5.a_2 retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortcutsGenerator get() {
    return obtain(contextProvider, retrofitProvider);
  }

  public static ShortcutsGeneratorFactory create(H5.a_2 contextProvider,
      H5.a_2 retrofitProvider) {
    return new ShortcutsGeneratorFactory(contextProvider, retrofitProvider);
  }

  public static ShortcutsGenerator obtain(H5.a_2 contextProvider,
      H5.a_2 retrofitProvider) {
    return provideShortcutsGenerator((Context) contextProvider.get(), (D_2) retrofitProvider.get());
  }

  public static ShortcutsGenerator provideShortcutsGenerator(Context context,
      D_2 retrofit) {
    // The module's result passes through w5.e_2.b with a null-return message, then is cast.
    return (ShortcutsGenerator) w5.e_2.b(ProvidersModule.provideShortcutsGenerator(context, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
