/*
 * Builds a ChannelHandler on each get() call from three held sources: a Context, a
 * RetrogradeDatabase and a D_2 value, fetched in that order by obtain and passed to
 * ProvidersModule.provideChannelHandler. The static create and obtain methods give the same
 * construction without keeping an instance around. The factory stores no result, so every get()
 * repeats all three lookups.
 */
package app.di;

import android.content.Context;

import com.pelreno.lemuroid.app.tv.channel.ChannelHandler;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import retrofit2.D_2;

public final class ChannelHandlerFactory implements w5.c {
  private final H5.a_2 contextProvider;

  private final H5.a_2 retrogradeDatabaseProvider;

  private final H5.a_2 retrofitProvider;

  public ChannelHandlerFactory(H5.a_2 contextProvider,
      H5.a_2 retrogradeDatabaseProvider,
      H5.a_2 retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrogradeDatabaseProvider = retrogradeDatabaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelHandler get() {
    return obtain(contextProvider, retrogradeDatabaseProvider, retrofitProvider);
  }

  public static ChannelHandlerFactory create(H5.a_2 contextProvider,
      H5.a_2 retrogradeDatabaseProvider,
      H5.a_2 retrofitProvider) {
    return new ChannelHandlerFactory(contextProvider, retrogradeDatabaseProvider, retrofitProvider);
  }

  public static ChannelHandler obtain(H5.a_2 contextProvider,
      H5.a_2 retrogradeDatabaseProvider,
      H5.a_2 retrofitProvider) {
    return provideChannelHandler((Context) contextProvider.get(),
        (RetrogradeDatabase) retrogradeDatabaseProvider.get(), (D_2) retrofitProvider.get());
  }

  public static ChannelHandler provideChannelHandler(Context context,
      RetrogradeDatabase retrogradeDatabase, D_2 retrofit) {
    // The module's result is passed with a null-return message to w5.e_2.b and cast back to
    // ChannelHandler.
    return (ChannelHandler) w5.e_2.b(ProvidersModule.provideChannelHandler(context, retrogradeDatabase, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
