/*
 * A share-panel entry. It is either a platform, whose label and icon come from ShareHelper and
 * whose type is 1, or a custom entry with a caller-given label, icon, type and optional image URI
 * and a null platform.
 */
package com.fennovo.jizhang.share;

import android.content.Context;
import android.net.Uri;

import com.fennovo.common.utils.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItem {

    public SHARE_MEDIA platform;

    public String label;

    public int iconRes;

    /**
     * 1 for platform entries; ShareHelper.saveImage acts only on type 2.
     */
    public int type;

    public Uri imageUri;

    public ShareItem(SHARE_MEDIA platform) {
        this.platform = platform;
        this.label = ShareHelper.getLabel(platform);
        this.iconRes = ShareHelper.getIconRes(platform);

        this.type = 1;
    }

    public ShareItem(String label, int iconRes, int type) {
        this(label,iconRes,type,null);
    }

    public ShareItem(String label, int iconRes, int type, Uri imageUri) {
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
        this.imageUri = imageUri;
    }

    public static ShareItem forPlatform(SHARE_MEDIA media){
        return new ShareItem(media);
    }

    public static ShareItem forCustom(String label, int iconRes, int type){
        return new ShareItem(label, iconRes, type);
    }


    /**
     * Checks whether the app package matching the platform is installed; custom entries (null
     * platform) and any other platform always count as installed.
     */
    public boolean isInstalled(Context context){
        if(platform ==SHARE_MEDIA.WEIXIN || platform ==SHARE_MEDIA.WEIXIN_CIRCLE){
            return AppUtils.isAppInstalled(context, "com.tencent.mm");
        }else if(platform == SHARE_MEDIA.QQ || platform ==SHARE_MEDIA.QZONE){
            return AppUtils.isAppInstalled(context, "com.tencent.mobileqq");
        }else if(platform ==SHARE_MEDIA.SINA){
            return AppUtils.isAppInstalled(context, "com.sina.weibo");
        }else {
            return true;
        }
    }
}
