/*
 * Marker type with no methods, extending Kotlin Function.
 */
package galvotra;

import kotlin.Function;

public interface ThemeSlotLambda extends Function {}
