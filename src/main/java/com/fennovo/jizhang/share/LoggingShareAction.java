/*
 * A ShareAction whose share() always calls UmengHelper.configureSocialShare() first and then runs
 * the inherited share.
 */
package com.fennovo.jizhang.share;

import android.app.Activity;

import com.fennovo.jizhang.utils.UmengHelper;
import com.umeng.socialize.ShareAction;

public class LoggingShareAction extends ShareAction {

    public LoggingShareAction(Activity context) {
        super(context);
    }

    @Override
    public void share() {
        UmengHelper.configureSocialShare();
        super.share();
    }
}
