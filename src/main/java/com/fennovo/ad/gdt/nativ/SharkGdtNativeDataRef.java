/*
 * Adapts the ad SDK's NativeUnifiedADData to the SharkNativeAdRefSimple shape. Title, description,
 * icon, image and image-list getters pass straight through to the wrapped data. The action, click,
 * exposure, logo-visibility and login answers are fixed constants, and the logo is this module's
 * gdt_logo drawable.
 */
package com.fennovo.ad.gdt.nativ;

import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.fennovo.ad.gdt.R;
import com.fennovo.ad.nativ.SharkNativeAdRefSimple;

import java.util.List;

public class SharkGdtNativeDataRef extends SharkNativeAdRefSimple {
    NativeUnifiedADData adDataRef;

    public SharkGdtNativeDataRef(NativeUnifiedADData data) {
        adDataRef = data;
    }

    @Override
    public String getTitle() {
        return adDataRef.getTitle();
    }

    @Override
    public String getDesc() {
        return adDataRef.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adDataRef.getIconUrl();
    }

    @Override
    public String getImgUrl() {
        return adDataRef.getImgUrl();
    }

    @Override
    public List<String> getImgList() {
        return adDataRef.getImgList();
    }

    @Override
    public String getAction() {
        // This is always the empty string, not null, so callers get no action text from this
        // source.
        return "";
    }

    @Override
    public int getResType() {
        // The resource type is the SDK's ad pattern type, so its numbers are the SDK's pattern
        // constants.
        return adDataRef.getAdPatternType();
    }

    @Override
    public boolean onClicked(View view) {
        // No click handling happens here; false is returned without touching the view.
        return false;
    }

    @Override
    public void onExposured(View view) {

    }

    @Override
    public int getAdLogo() {
        return R.drawable.gdt_logo;
    }

    @Override
    public boolean isShowAdLogo() {
        return true;
    }

    @Override
    public boolean isLogin() {
        return false;
    }
}
