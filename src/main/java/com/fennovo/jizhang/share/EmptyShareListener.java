/*
 * Implements every UMShareListener callback (start, result, error, cancel) with an empty body, for
 * callers that must pass a listener but ignore share outcomes.
 */
package com.fennovo.jizhang.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class EmptyShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
