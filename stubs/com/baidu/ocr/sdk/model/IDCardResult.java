// Stand-in for the Baidu OCR SDK's IDCardResult (the SDK is not served by Maven Central).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    /**
     * Never set in this stub, so every getter returns null; the SDK fills these fields from the
     * service's reply.
     */
    private Word name;
    private Word idNumber;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
