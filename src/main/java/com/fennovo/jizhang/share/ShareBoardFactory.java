/*
 * Supplies share-board settings and share actions; the actions come back as LoggingShareAction, so
 * every share they start first runs UmengHelper.configureSocialShare().
 */
package com.fennovo.jizhang.share;

import android.app.Activity;
import android.graphics.Color;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareBoardFactory {

    /**
     * Returns a fresh config on each call, with a cancel button labelled in Chinese and no
     * indicator or title row.
     */
    public static ShareBoardConfig createBoardConfig(){
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setCancelButtonBackground(Color.parseColor("#f4f4f4"), Color.parseColor("#ededed"));
        config.setCancelButtonTextColor(Color.parseColor("#343233"));
        config.setIndicatorVisibility(false);
        config.setTitleVisibility(false);

        return config;
    }


    public static ShareAction createShareAction(Activity activity){
        return new LoggingShareAction(activity);
    }
}
