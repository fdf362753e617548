/*
 * Abstract subclass of AbstractRange that adds no members of its own.
 */
package range;

public abstract class RangeBase extends AbstractRange {
}
