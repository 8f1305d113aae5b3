// Stand-in for the Baidu OCR SDK's OCR (not served by Maven Central; the real one verifies its
// licence natively and then asks Baidu's OCR service). The licence/auth initialisation is a
// licence check and stays in force: initAccessToken always ends in onError as the SDK's licence
// check without a valid licence does, so no access token exists, and every recognition is
// answered as the OCR service answers a request without a valid token. Callbacks run on a worker
// thread, as the SDK's do.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        new Thread(() -> listener.onError(new OCRError(OCRError.LICENSE_CHECK_FAILED,
                "license check failed: no valid license")), "OCR-auth").start();
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        new Thread(() -> {
            if (params == null || params.getImageFile() == null || !params.getImageFile().exists()) {
                listener.onError(new OCRError(216200, "empty image"));
            } else {
                listener.onError(new OCRError(OCRError.ACCESS_TOKEN_INVALID, "Access token invalid or no longer valid"));
            }
        }, "OCR-idcard").start();
    }
}
