/*
 * Formats a byte count with the pattern #.00 in B, KB, MB or GB, in 1024-based steps; zero and
 * negative sizes give 0B.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * A file's size in the largest whole unit (B, KB, MB, GB) with two decimals.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String FormetFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return df.format((double) size) + "B";
        }
        if (size < 1048576) {
            // Example: 1536 gives 1536/1024 = 1.5, printed as 1.50KB, and 500 gives 500.00B.
            return df.format((double) size / 1024) + "KB";
        }
        if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }
}
