package app.collage.config;

/**
 * All three start at 1, and any class can change them.
 */
public final class ConfigFlags {

    public static int flagOne = 1;
    public static int flagTwo = 1;
    public static int flagThree = 1;
}
