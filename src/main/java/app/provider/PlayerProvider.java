/*
 * Injection factory for the player Service: get and providePlayer both ask ServiceModule on each
 * call and pass the result through Checks.checkNotNull before casting it.
 */
package app.provider;

import inject.Checks;
import inject.InstanceFactory;

/**
 * 文件名称：PlayerProvider
 */
public final class PlayerProvider implements InstanceFactory {
    @Override
    public Service get() {
        return providePlayer();
    }

    public static PlayerProvider create() {
        // Holder-class idiom: the JVM builds the single instance lazily, exactly once, on the
        // first create call.
        return SingletonHolder.INSTANCE;
    }

    public static Service providePlayer() {
        return (Service) Checks.checkNotNull(ServiceModule.providePlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private abstract static class SingletonHolder {

        private static final PlayerProvider INSTANCE = new PlayerProvider();
    }
}
