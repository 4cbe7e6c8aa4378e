// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): a load error.
package com.qq.e.comm.util;

public class AdError {
    /** The stand-in's only error: it loads no ads. */
    public static final int NO_AD = -2;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
