/*
 * Supplies this app's fixed ad SDK settings by overriding the base config. Debug is off and
 * mediation is on. Each of the five device-capability switches (phone state, external write,
 * location, Android ID and audio recording) returns false.
 */
package com.fennovo.jizhang.ad;

import com.fennovo.ad.SharkAdInitConfig;

/**
 * 用来配置广告初始化参数，以及各项能力是否开启。
 */

public class AppAdInitConfig extends SharkAdInitConfig {

  @Override
  public boolean isDebug() {
    return false;
  }
  @Override
  public String getAppId() {
    return "YOUR_AD_APP_ID";
  }
  @Override
  public String getAppName() {
    return "com.fennovo.jizhang";
  }
  @Override
  public boolean useMediation() {
    return true;
  }

  @Override
  public boolean alist() {
    return false;
  }
  @Override
  public boolean isCanUsePhoneState() {
    return false;
  }
  @Override
  public boolean isCanUseWriteExternal() {
    return false;
  }
  @Override
  public boolean isCanUseLocation() {
    return false;
  }
  @Override
  public boolean isCanUseAndroidId() {
    return false;
  }
  @Override
  public boolean isCanUsePermissionRecordAudio() {
    return false;
  }

}
