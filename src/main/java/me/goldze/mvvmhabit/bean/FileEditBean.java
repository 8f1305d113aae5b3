/*
 * Plain holder of three strings with getters and setters and no logic; each field stays null until
 * it is set or filled from the answer.
 */
package me.goldze.mvvmhabit.bean;

/**
 * A file opened for editing: its id, the editor URL and, for a new file, its name.
 */
public class FileEditBean {

    private String fileId;
    private String url;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
