package galvotra;

import base.FunctionBase;

/**
 * Zero-argument callable; its result comes back as an untyped Object.
 */
public interface NullaryFunction extends FunctionBase {
    Object invoke();
}
