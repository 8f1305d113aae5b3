/*
 * Walks a string by code point and answers true at the first one that passes the emoji test; null
 * and empty strings answer false.
 */
package unnamed;

/**
 * Whether a text holds an emoji (or another character outside the basic plane), which an avatar
 * built from a name's first letters cannot show.
 */
public final class EmojiUtils {

    private EmojiUtils() {
    }

    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Advances by charCount, one or two chars, so a surrogate pair is read as one code point:
        // 😀 gives 0x1F600, which is above 0xFFFF, so the answer is true.
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // codePointAt returns a lone surrogate as itself, and the last range catches it.
        return cp > 0xFFFF
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0xFE0F
                || (cp >= 0xD800 && cp <= 0xDFFF);
    }
}
