/*
 * Wraps the key-value map returned by the Alipay payment call, keeping resultStatus, result and
 * memo and parsing result into an AlipayResponse. isCancelled and isSucceeded compare resultStatus
 * with fixed codes.
 */
package com.fennovo.course.pay;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private AlipayResponse response;

    /**
     * A null map leaves every field null, so both status checks return false and getResponse
     * returns null. Keys other than the three handled here are ignored.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
                response = new AlipayResponse(result);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public AlipayResponse getResponse() {
        return response;
    }

    /**
     * TextUtils.equals accepts a null resultStatus and simply returns false.
     */
    public boolean isCancelled() {
        return TextUtils.equals(resultStatus, "6001");
    }

    public boolean isSucceeded() {
        return TextUtils.equals(resultStatus, "9000");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
