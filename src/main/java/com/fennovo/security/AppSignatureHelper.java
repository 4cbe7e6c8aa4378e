/*
 * Returns the hash code of the first signing signature of a fixed package, or -1 when the lookup
 * fails for any reason.
 */
package com.fennovo.security;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppSignatureHelper {
  public static int getAppSignatureHash(Context context) {
    try {
      return context.getPackageManager()
          .getPackageInfo("com.fennovo.jizhang", PackageManager.GET_SIGNATURES).signatures[0].hashCode();
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
  }
}
