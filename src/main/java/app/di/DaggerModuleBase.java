package app.di;

/**
 * An empty abstract class with no fields or methods to inherit.
 */
public abstract class DaggerModuleBase {
}
