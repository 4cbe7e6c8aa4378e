package com.fennovo.jizhang.common.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * The share board every screen opens: WeChat, Moments, QQ and QZone, with a "取消" button.
 */
public class ShareBoards {

    public static ShareAction createShareAction(Activity activity) {
        return new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static ShareBoardConfig createBoardConfig() {
        return new ShareBoardConfig().setCancelButtonText("取消");
    }
}
