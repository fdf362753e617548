/*
 * Kotlin Function subtype with an empty body, serving only as a marker.
 */
package galvotra;

import kotlin.Function;

public interface ScopedLambda extends Function {}
