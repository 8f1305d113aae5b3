// Stand-in for the Baidu OCR SDK's OCRError (the SDK is not served by Maven Central).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The OCR service's answer to a request without a valid access token. */
    public static final int ACCESS_TOKEN_INVALID = 110;
    /** The SDK's answer when its licence cannot be verified. */
    public static final int LICENSE_CHECK_FAILED = 283501;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
