/*
 * Cache strategy that declines caching for every object and target. Its factory returns the same
 * shared instance whatever the data source or first-resource flag.
 */
package glide.strategy;

import com.bumptech.glide.load.DataSource;

public class DefaultStrategy implements CacheStrategy {
    final static DefaultStrategy INSTANCE = new DefaultStrategy();
    private static final StrategyFactory FACTORY = new DefaultStrategyFactory();

    public static StrategyFactory getFactory() {
        return FACTORY;
    }

    @Override
    public boolean shouldCache(Object o, CacheStrategy.Target target) {
        // Returns false unconditionally, so nothing passed here is cached.
        return false;
    }

    public static class DefaultStrategyFactory implements StrategyFactory {
        @Override
        public CacheStrategy getStrategy(DataSource dataSource, boolean isFirstResource) {
            return DefaultStrategy.INSTANCE;
        }
    }
}
