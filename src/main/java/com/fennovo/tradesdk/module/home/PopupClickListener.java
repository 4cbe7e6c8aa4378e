/*
 * Handles taps on the home popup dialog: a tap reported with the background image's view id logs a
 * click and routes the popup's link through the fragment, and every tap then dismisses the dialog.
 */
package com.fennovo.tradesdk.module.home;

import android.content.DialogInterface;

import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.R;

class PopupClickListener implements DialogInterface.OnClickListener {

    final BitmapPopupTarget target;

    PopupClickListener(BitmapPopupTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == R.id.TradeHomeOperateBgIv) {
            Analytics.onEventLabel(target.fragment.getContext(), "activeWindow_SQ", "点击" + target.activityName);
            target.fragment.handleBannerLink(target.linkType, target.link, target.title);
        }

        dialog.dismiss();
    }
}
