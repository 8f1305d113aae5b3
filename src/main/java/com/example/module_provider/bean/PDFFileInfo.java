/*
 * A mutable holder with one unchecked getter and setter per field, so each field keeps its Java
 * default (null, 0 or false) until set.
 */
package com.example.module_provider.bean;

/**
 * A PDF found on the device by the file search: name, path, size in bytes, the modified time as
 * text (time) and as epoch milliseconds (times), and whether the user ticked it.
 */
public class PDFFileInfo {

    private String fileName;
    private String filePath;
    private long fileSize;
    /**
     * time and times are set independently; nothing keeps the text and the milliseconds in step.
     */
    private String time;
    /**
     * Boxed, unlike fileSize: it reads null until set, and unboxing it to a long while unset
     * throws NullPointerException.
     */
    private Long times;
    /**
     * A new instance starts unselected.
     */
    private boolean select;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
