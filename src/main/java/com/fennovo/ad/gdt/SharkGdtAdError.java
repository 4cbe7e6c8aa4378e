package com.fennovo.ad.gdt;

import com.fennovo.ad.SharkAdError;
import com.qq.e.comm.util.AdError;

/**
 * A GDT error as a SharkAdError: its code and message; a missing error gives -1.
 */
public class SharkGdtAdError extends SharkAdError {

    public SharkGdtAdError(AdError error) {
        super(error == null ? -1 : error.getErrorCode(), error == null ? "" : error.getErrorMsg());
    }
}
