/*
 * Chooses a cache strategy from a load's data source and first-resource flag.
 */
package glide.strategy;

import com.bumptech.glide.load.DataSource;

public interface StrategyFactory {
    CacheStrategy getStrategy(DataSource dataSource, boolean isFirstResource);
}
