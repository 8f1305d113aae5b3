/*
 * Copies two keys out of the SDK's result map once, at construction, and exposes them read-only.
 */
package me.goldze.mvvmhabit.bean;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back from a payment: resultStatus is its status code
 * ("9000" paid) and result the signed result string. Missing keys stay null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
