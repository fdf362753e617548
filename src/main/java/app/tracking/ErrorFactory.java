/*
 * createError never returns: it always throws a new IncompatibleClassChangeError.
 */
package app.tracking;

public abstract class ErrorFactory {

    public static IncompatibleClassChangeError createError() {
        throw new IncompatibleClassChangeError();
    }
}
