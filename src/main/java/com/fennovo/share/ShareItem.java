/*
 * Describes one share target. isAppInstalled maps its share platform to the package of the app
 * that handles it and checks whether that app is present.
 */
package com.fennovo.share;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.fennovo.common.utils.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItem {
  public String label;
  @DrawableRes public int iconRes;
  public SHARE_MEDIA shareMedia;
  public Uri imageUri;

  public boolean isAppInstalled(Context context) {
    if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
      return AppUtils.isAppInstalled(context, "com.tencent.mm");
    } else if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
      return AppUtils.isAppInstalled(context, "com.tencent.mobileqq");
    } else if (shareMedia == SHARE_MEDIA.SINA) {
      return AppUtils.isAppInstalled(context, "com.sina.weibo");
    } else {
      // Any other platform, including a null shareMedia, counts as installed, so the item is
      // always kept.
      return true;
    }
  }
}
