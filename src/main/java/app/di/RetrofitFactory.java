/*
 * Supplies a D_2 value from ProvidersModule.provideRetrofit on each get() call. The factory has no
 * state, so create always returns the one shared INSTANCE.
 */
package app.di;

import retrofit2.D_2;

public final class RetrofitFactory implements w5.c {
  private static final RetrofitFactory INSTANCE = new RetrofitFactory();

  @Override
  public D_2 get() {
    return obtain();
  }

  public static RetrofitFactory create() {
    return INSTANCE;
  }

  public static D_2 obtain() {
    return provideRetrofit();
  }

  public static D_2 provideRetrofit() {
    return (D_2) w5.e_2.b(ProvidersModule.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
