/*
 * Picks the largest whole unit, from years down to minutes, that fits into the time since a date,
 * and prints the truncated count with its suffix.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

/**
 * How long ago a date was, in the words a history list uses ("3分钟前", "刚刚").
 */
public final class TimeFormatUtils {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    private TimeFormatUtils() {
    }

    public static String getTimeFormatText(Context context, Date date) {
        if (date == null) {
            return "";
        }
        // A future date gives a negative difference, fails every check and returns 刚刚. Ninety
        // minutes (5,400,000 ms) gives 1小时前. 362 days gives 362 / 30 = 12, which is 12个月前.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= YEAR) {
            return diff / YEAR + "年前";
        }
        if (diff >= MONTH) {
            return diff / MONTH + "个月前";
        }
        if (diff >= DAY) {
            return diff / DAY + "天前";
        }
        if (diff >= HOUR) {
            return diff / HOUR + "小时前";
        }
        if (diff >= MINUTE) {
            return diff / MINUTE + "分钟前";
        }
        return "刚刚";
    }
}
