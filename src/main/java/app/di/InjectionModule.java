/*
 * Declares an empty abstract class with no members and no state.
 */
package app.di;

public abstract class InjectionModule {
}
