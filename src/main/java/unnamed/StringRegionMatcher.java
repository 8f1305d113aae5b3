/*
 * Compares len characters of a, starting at om, with b, starting at localOm, and can optionally
 * ignore case.
 */
package unnamed;

public class StringRegionMatcher {
    static boolean regionMatchesIgnoreCase(CharSequence a, boolean useCommentDirectRegionMatches, int om, CharSequence b, int localOm, int len) {
        String line1;
        // Two Strings go to String.regionMatches, which returns false for an out-of-range region.
        // The loop below lets charAt throw instead, so callers passing other CharSequences must
        // keep both regions in bounds.
        if ((a instanceof String) && (b instanceof String)) {
            String name11 = (String) a;
            line1 = (String) b;
            boolean z = useCommentDirectRegionMatches;
            return name11.regionMatches(z, om, line1, localOm, len);
        }
        while (len > 0) {
            int om2 = om + 1;
            char name1 = a.charAt(om);
            int il = localOm + 1;
            char name2 = b.charAt(localOm);
            if (name1 != name2) {
                if (!useCommentDirectRegionMatches) {
                    return false;
                }
                // Checks upper case and then lower case: 'a' and 'A' match through upper case, and
                // the lower-case test catches characters whose upper-case forms differ.
                if (Character.toUpperCase(name1) != Character.toUpperCase(name2) && Character.toLowerCase(name1) != Character.toLowerCase(name2)) {
                    return false;
                }
            }
            om = om2;
            localOm = il;
            len--;
        }
        return true;
    }
}
