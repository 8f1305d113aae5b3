/*
 * Holds one mutable static string that any code can read or overwrite.
 */
package unnamed;

public final class GlobalStrings {
    public static String text;
}
