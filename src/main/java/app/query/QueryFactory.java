/*
 * Defines one factory method that builds a QuerySession from paths, options, filters and
 * parameters.
 */
package app.query;

import app.options.QueryOptions;

import java.util.List;
import java.util.Set;

public interface QueryFactory {
    QuerySession create(List paths, QueryOptions options, Set filters, Object queryParams);
}
