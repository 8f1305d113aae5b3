/*
 * stampToDate builds a new SimpleDateFormat on each call, so no formatter is shared between
 * threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them: a millisecond timestamp in a pattern, and a count of seconds
 * as a countdown.
 */
public class DateUtils {

    public String stampToDate(long time, String pattern) {
        // Formats in the device's default time zone and locale; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Seconds as HH:mm:ss (hours past 24 keep counting).
     */
    public static String timeConversion2(long seconds) {
        // Negative input is clamped, so -5 gives 00:00:00. Example: 3725 gives 1 h, 125 / 60 = 2
        // min and 5 s, so 01:02:05.
        long s = Math.max(0, seconds);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
