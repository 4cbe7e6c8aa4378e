package com.fennovo.ad;

/**
 * Why an ad did not load or show: the network's own code and message, or -1 (-100 while a load
 * is still running) with a message of ours.
 */
public class SharkAdError {
    private final int errCode;
    private final String errMsg;

    public SharkAdError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "SharkAdError{errCode=" + errCode + ", errMsg='" + errMsg + "'}";
    }
}
