// Stand-in for the Baidu OCR SDK's OnResultListener (the SDK is not served by Maven Central).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
