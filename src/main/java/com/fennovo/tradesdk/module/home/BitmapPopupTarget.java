/*
 * Shows the home popup once Glide has delivered its image, but only if the host activity is still
 * alive. The new per-day and total show counts are written to Hawk only here, under the keys the
 * fragment reads, so a load that never finishes uses up no show. The click listener handed to the
 * dialog reads the link fields back.
 */
package com.fennovo.tradesdk.module.home;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.dialog.TradeHomeOperateDialog;

class BitmapPopupTarget extends SimpleTarget<Bitmap> {

    final TradeHomeV2Fragment fragment;
    final String dateKey;
    final String activityName;
    /**
     * Holds the next count, which is the stored count plus one, and it is written back unchanged.
     */
    final int dayCount;
    final int totalCount;
    final int linkType;
    final String link;
    final String title;

    BitmapPopupTarget(
            TradeHomeV2Fragment fragment,
            String dateKey,
            String activityName,
            int dayCount,
            int totalCount,
            int linkType,
            String link,
            String title
    ) {
        this.fragment = fragment;
        this.dateKey = dateKey;
        this.activityName = activityName;
        this.dayCount = dayCount;
        this.totalCount = totalCount;
        this.linkType = linkType;
        this.link = link;
        this.title = title;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // A finishing or destroyed host means no dialog and no saved count.
        if (fragment.getHostActivity().isFinishing()) {
            return;
        }

        if (fragment.getHostActivity().isDestroyed()) {
            return;
        }

        try {
            TradeHomeOperateDialog dialog = TradeHomeOperateDialog.newInstance();
            if (bitmap != null) {
                dialog.setBitmap(Bitmap.createBitmap(bitmap));
                // This static flag makes the fragment's delayed popup check return early for as
                // long as it stays set.
                TradeHomeActivity.isFirstLaunch = true;

                String dayKey = "tradeHomeDlg" + dateKey + activityName;
                Hawk.put(dayKey, dayCount);

                String totalKey = "tradeHomeDlg" + activityName;
                Hawk.put(totalKey, totalCount);

                Analytics.onEventLabel(fragment.getContext(), "activeWindow_SQ", "曝光" + activityName);

                dialog.showOperate(fragment.getChildFragmentManager(), new PopupClickListener(this));
            }
        } catch (Exception ignored) {
        }
    }
}
