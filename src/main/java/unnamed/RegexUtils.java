/*
 * Both patterns must match the whole input; null matches neither.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Tells an e-mail address from a mainland mobile number, as the login and contact forms do.
 */
public final class RegexUtils {
    /**
     * Eleven digits, a 1 then 3–9: "13912345678" passes, "12912345678" and "+8613912345678" fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegexUtils() {
    }

    public static boolean isMobilePhoneNumber(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
