/*
 * Fills a PDFFileInfo from a File: its name, its path, its length in bytes and its last-modified
 * time, both as epoch milliseconds and as text.
 */
package unnamed;

import com.example.module_provider.bean.PDFFileInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the list entry of a local document (PDFSearchActivity): name, path, size and the time it
 * was last changed, as text and as a timestamp.
 */
public class FileInfoUtils {

    public static PDFFileInfo getFileInfoFromFile(File file) {
        PDFFileInfo info = new PDFFileInfo();
        info.setFileName(file.getName());
        info.setFilePath(file.getPath());
        info.setFileSize(file.length());
        // For a missing file, both length and lastModified are 0, giving size 0 and the epoch as
        // the time.
        long modified = file.lastModified();
        info.setTimes(modified);
        // The pattern is yyyy-MM-dd HH:mm in the default locale and the device's time zone, with a
        // formatter built anew on each call.
        info.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(modified)));
        return info;
    }
}
