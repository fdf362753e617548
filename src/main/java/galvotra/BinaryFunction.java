package galvotra;

import base.FunctionBase;

/**
 * Two-argument callable; the composables here receive (Composer, changed) through it.
 */
public interface BinaryFunction extends FunctionBase {
    Object invoke(Object p1, Object p2);
}
