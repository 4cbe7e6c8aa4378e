/*
 * Kotlin callback passed to the history pull started from the unuploaded banner; when invoked it
 * opens the upload-failure dialog on the banner's Activity.
 */
package com.fennovo.jizhang.module.notice.notice2;

import android.app.Activity;

import com.fennovo.jizhang.module.notice.UnuploadChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BannerRefreshCallback implements Function0<Unit> {

    final NoticeBanner banner;

    BannerRefreshCallback(NoticeBanner banner) {
        this.banner = banner;
    }

    @Override
    public Unit invoke() {
        UnuploadChecker.showUploadFailDialog(((Activity) banner.getContext()));
        return null;
    }
}
