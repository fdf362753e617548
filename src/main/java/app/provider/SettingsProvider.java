/*
 * Injection factory for the settings Service: get delegates to provideSettings, which asks
 * ServiceModule on every call and passes the result through Checks.checkNotNull before casting.
 */
package app.provider;

import inject.Checks;
import inject.InstanceFactory;

/*
 * 文件名称：SettingsProvider
 */
public final class SettingsProvider implements InstanceFactory {
    @Override
    public Service get() {
        return provideSettings();
    }

    public static SettingsProvider create() {
        // SingletonHolder is initialized only when this line first runs, so the instance is
        // created lazily and once.
        return SingletonHolder.INSTANCE;
    }

    public static Service provideSettings() {
        return (Service) Checks.checkNotNull(ServiceModule.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private abstract static class SingletonHolder {

        private static final SettingsProvider INSTANCE = new SettingsProvider();
    }
}
