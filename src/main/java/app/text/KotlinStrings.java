package app.text;

/**
 * Kotlin's String.startsWith/endsWith with the ignoreCase flag, callable from Java.
 */
public class KotlinStrings {

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** mask bit 2 set: ignoreCase takes its default, false. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
