// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): a loaded native ad
// (the stand-in never loads one).
package com.qq.e.ads.nativ;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();
}
