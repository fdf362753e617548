/*
 * Builds a GameLaunchTaskHandler on each get() call by reading a RetrogradeDatabase from
 * databaseProvider and passing it to ProvidersModule.provideGameLaunchTaskHandler. create returns
 * a new factory each time, and the static obtain allows the same construction without one.
 */
package app.di;

import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

public final class GameLaunchTaskHandlerFactory implements w5.c {
  private final H5.a_2 databaseProvider;

  public GameLaunchTaskHandlerFactory(H5.a_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GameLaunchTaskHandler get() {
    return obtain(databaseProvider);
  }

  public static GameLaunchTaskHandlerFactory create(
      H5.a_2 databaseProvider) {
    return new GameLaunchTaskHandlerFactory(databaseProvider);
  }

  public static GameLaunchTaskHandler obtain(H5.a_2 databaseProvider) {
    return provideGameLaunchTaskHandler((RetrogradeDatabase) databaseProvider.get());
  }

  public static GameLaunchTaskHandler provideGameLaunchTaskHandler(RetrogradeDatabase database) {
    // The module's result goes through w5.e_2.b with a null-return message before the cast.
    return (GameLaunchTaskHandler) w5.e_2.b(ProvidersModule.provideGameLaunchTaskHandler(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
