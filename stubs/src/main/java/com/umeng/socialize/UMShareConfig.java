// Stand-in for the Umeng share SDK (not served): sign-in options. Sign-in always fails in the
// stand-in, so the options are accepted and not kept.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
