/*
 * Checks the RegexUtils rules that decide between e-mail and SMS: an 11-digit number with an
 * allowed second digit is a mobile number, and an address needs a dotted domain to count as
 * e-mail.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login and member forms send a code by e-mail or by SMS depending on what was typed. */
public class RegexUtilsTest {

    @Test
    public void tellsEmailFromMobileNumber() {
        assertTrue(RegexUtils.isMobilePhoneNumber("13800000000"));
        // Same length as the first case; only the second digit differs, and 2 is rejected.
        assertFalse(RegexUtils.isMobilePhoneNumber("12800000000"));
        assertFalse(RegexUtils.isMobilePhoneNumber("1380000000"));
        // A null input returns false rather than throwing.
        assertFalse(RegexUtils.isMobilePhoneNumber(null));

        assertTrue(RegexUtils.isEmail("user.name@example.com.cn"));
        assertFalse(RegexUtils.isEmail("13800000000"));
        // A domain without a dot is not accepted.
        assertFalse(RegexUtils.isEmail("user@localhost"));
    }
}
