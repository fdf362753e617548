/*
 * Holds one int constant, which javac inlines into any reader.
 */
package app.ads;

public final class StringIds {
    public static final int appNameRes = 2132018327;
}
