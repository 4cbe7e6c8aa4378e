package com.fennovo.jizhang.common.share;

import com.fennovo.jizhang.share.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One entry of a share panel: a platform (priority 1, label and icon from ShareHelper), or an
 * action of the screen's own such as "save to album" (another priority, no platform).
 */
public class ShareItem {
    public SHARE_MEDIA media;
    public String label;
    public int iconRes;
    public int priority;

    public static ShareItem fromMedia(SHARE_MEDIA media) {
        ShareItem item = create(ShareHelper.getLabel(media), ShareHelper.getIconRes(media), 1);
        item.media = media;
        return item;
    }

    public static ShareItem create(String label, int iconRes, int priority) {
        ShareItem item = new ShareItem();
        item.label = label;
        item.iconRes = iconRes;
        item.priority = priority;
        return item;
    }
}
