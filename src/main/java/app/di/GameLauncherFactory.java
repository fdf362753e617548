/*
 * Creates a GameLauncher from a CoresSelection and a GameLaunchTaskHandler, both pulled from held
 * providers when get() runs. The provider-taking static overload unwraps both and calls the
 * value-taking one, which forwards to ProvidersModule.provideGameLauncher and rejects a null
 * result. Nothing is cached, so each get() reads both providers again.
 */
package app.di;

import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.lib.core.CoresSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameLauncherFactory implements Factory<GameLauncher> {
  private final Provider<CoresSelection> coresSelectionProvider;

  private final Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider;

  /**
   * Argument order here must match create() and get(); the two providers have different types, so
   * swapping them fails to compile.
   */
  public GameLauncherFactory(Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    this.coresSelectionProvider = coresSelectionProvider;
    this.gameLaunchTaskHandlerProvider = gameLaunchTaskHandlerProvider;
  }

  @Override
  public GameLauncher get() {
    return provideGameLauncher(coresSelectionProvider, gameLaunchTaskHandlerProvider);
  }

  public static GameLauncherFactory create(Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    return new GameLauncherFactory(coresSelectionProvider, gameLaunchTaskHandlerProvider);
  }

  public static GameLauncher provideGameLauncher(Provider<CoresSelection> coresSelectionProvider,
      Provider<GameLaunchTaskHandler> gameLaunchTaskHandlerProvider) {
    // Both values are fetched eagerly, the cores selection first and the task handler second, so
    // an exception from the first provider means the second is never asked.
    return provideGameLauncher(
        coresSelectionProvider.get(), gameLaunchTaskHandlerProvider.get());
  }

  public static GameLauncher provideGameLauncher(CoresSelection coresSelection,
      GameLaunchTaskHandler gameLaunchTaskHandler) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ProvidersModule.provideGameLauncher(coresSelection, gameLaunchTaskHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
