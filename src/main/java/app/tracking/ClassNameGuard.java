/*
 * Returns true unless this class's runtime name equals the fully qualified name given in the
 * comparison.
 */
package app.tracking;

public abstract class ClassNameGuard {
    public static boolean isSdkClassIntact() {
        return !ClassNameGuard.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode");
    }
}
