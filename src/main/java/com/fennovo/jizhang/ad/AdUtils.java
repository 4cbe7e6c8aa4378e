/*
 * Maps an ad item's type code to a display label for logs and analytics; a null item or a code
 * other than 1 to 4 gives an empty string.
 */
package com.fennovo.jizhang.ad;

import com.fennovo.ad.AdItem;

public class AdUtils {

  public static String getAdTypeName(AdItem adItem) {

    if (adItem == null) return "";

    String name = "";

    // 1代表广点通，2代表穿山甲，3代表GM，4代表BD
    if ("1".equals(adItem.type)) {
      name = "广点通";
    } else if ("2".equals(adItem.type)) {
      name = "穿山甲";
    } else if ("3".equals(adItem.type)) {
      name = "GM";
    } else if ("4".equals((adItem.type))) {
      name = "BD";
    }

    return name;
  }
}
