// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not on any registry): the OAID service is
// absent, so no id is ever delivered and the listener is not called.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The code returned when the device offers no OAID service. */
    public static final int NOT_SUPPORTED = -1;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean log, IIdentifierListener listener) {
        return NOT_SUPPORTED;
    }
}
