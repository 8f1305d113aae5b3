/*
 * Pairs QR code text with a scan id. Both are plain strings, null until set, with no checks.
 */
package me.goldze.mvvmhabit.bean;

public class StrBean {

    private String qrCodeInfo;
    private String scanId;

    public String getQrCodeInfo() {
        return qrCodeInfo;
    }

    public String getScanId() {
        return scanId;
    }

    public void setQrCodeInfo(String qrCodeInfo) {
        this.qrCodeInfo = qrCodeInfo;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }
}
