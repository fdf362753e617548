/*
 * Marker interface over Kotlin Function that declares no methods.
 */
package galvotra;

import kotlin.Function;

public interface ScopedContentLambda extends Function {}
