/*
 * Three public static int flags, each starting at 1, that any class can read and change.
 */
package app.collage.config;

public final class ConfigFlags {

    public static int adsPos = 1;
    public static int adsFacebook = 1;
    public static int banner1 = 1;
}
