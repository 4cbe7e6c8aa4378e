/*
 * Shows a centered sign-in result dialog. A factory packs the consecutive sign-in days, total
 * days, total tally days and a tips flag into the fragment arguments, and each getter reads them
 * back, falling back to 0 or false when no arguments are set. onViewCreated binds the views and
 * uses the flag to show either the tips panel or the share panel. onActivityCreated, which runs
 * after it, loads an animated GIF into the gift image, fills the texts and schedules a ticker that
 * counts up to the sign-in day count. The action button follows the same flag, opening either the
 * achievement introduction or the share screen with the three counts.
 */
package com.fennovo.jizhang.module.achievement;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.robinhood.ticker.TickerView;
import com.fennovo.ad.gm.R;
import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.widget.TickerCounter;

public class SignInDialog extends BaseDialogFragment implements View.OnClickListener{

    TextView actionText;
    TextView signInDaysText;
    TickerView tickerView;
    TextView totalDaysText;
    TextView totalTallyText;
    ImageView giftImage;

    TickerCounter tickerAnimator;

    View tipsLayout;
    View shareLayout;

    /**
     * Values go through the argument Bundle, so they are still there when the system recreates the
     * fragment. The keys must match the ones the getters read; note that totalTallyDays is stored
     * under "totalTally".
     */
    public static SignInDialog newInstance(long signInDays, long totalDays, long totalTallyDays,
                                           boolean showTips) {
        SignInDialog dialog = new SignInDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("signInDays", signInDays);
        bundle.putLong("totalDays", totalDays);
        bundle.putLong("totalTally", totalTallyDays);
        bundle.putBoolean("showTips", showTips);
        dialog.setArguments(bundle);
        return dialog;
    }

    public long getSignInDays() {
        if (getArguments() != null) {
            return getArguments().getLong("signInDays");
        }
        return 0;
    }

    /**
     * A count of 0, including when there are no arguments, is shown as "1", so the dialog never
     * reads as day zero. Any other value is its decimal text, e.g. 7 gives "7".
     */
    public String getSignInDaysText() {
        if (getSignInDays() == 0) {
            return "1";
        }
        return getSignInDays() + "";
    }

    public long getTotalDays() {
        if (getArguments() != null) {
            return getArguments().getLong("totalDays");
        }
        return 0;
    }

    /**
     * The zero branch gives the same text as plain conversion, so the result is always the decimal
     * form of getTotalDays(); getTotalTallyText below behaves the same way.
     */
    public String getTotalDaysText() {
        if (getTotalDays() == 0) {
            return "0";
        }
        return getTotalDays() + "";
    }

    public long getTotalTally() {
        if (getArguments() != null) {
            return getArguments().getLong("totalTally");
        }
        return 0;
    }

    public String getTotalTallyText() {
        if (getTotalTally() == 0) {
            return "0";
        }
        return getTotalTally() + "";
    }

    public boolean getShowTips() {
        if (getArguments() != null) {
            return getArguments().getBoolean("showTips", false);
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These inherited fields are set before any view is created, so the dialog is centered and
        // its width comes from a dimension resource.
        gravity = Gravity.CENTER;

        width = getResources().getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.lock_share_view_width);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_achievement_sign_in, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // centerInside fits the GIF inside the image view without cropping, and
        // DiskCacheStrategy.ALL caches both the source and the transformed result.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Any exception while starting the Glide load is logged, and the counter setup below still
        // runs.
        try {
            RequestBuilder<GifDrawable> gifBuild = Glide.with(getActivity()).asGif();
            gifBuild.load(com.fennovo.invoice.helper.R.drawable.ic_load_fail_blocker);
            gifBuild.apply(options);
            gifBuild.into(giftImage);
        }catch (Exception e) {
            Log.e("shark_sign",e.getMessage());
        }

        // The ticker animates from one below the count up to it, e.g. 5 days rolls from 4 to 5. At
        // 0 both ends are 0, so nothing rolls. Both ends are cast to int, so counts above
        // Integer.MAX_VALUE would wrap.
        long signInDays = getSignInDays();
        long startSignInDays = signInDays;

        if (signInDays > 0) {
            startSignInDays = signInDays - 1;
        }
        tickerAnimator = new TickerCounter(tickerView, (int)startSignInDays,
                (int)getSignInDays());
        // The ticker takes over the display of the day count. signInDaysText is hidden but still
        // gets its text below.
        tickerView.setVisibility(View.VISIBLE);
        signInDaysText.setVisibility(View.GONE);

        // The count-up starts 800 ms after this setup finishes, not at once.
        tickerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tickerAnimator.start();
            }
        }, 800);


        signInDaysText.setText(getSignInDaysText());
        totalDaysText.setText(getTotalDaysText());
        totalTallyText.setText(getTotalTallyText());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, and this runs before onActivityCreated, so the fields are already
        // set when the GIF load and ticker setup use them.
        actionText = view.findViewById(R.id.action);
        signInDaysText = view.findViewById(R.id.signInDays);
        tickerView = view.findViewById(R.id.ticker);
        totalDaysText = view.findViewById(R.id.totalDays);
        totalTallyText = view.findViewById(R.id.totalTally);
        giftImage = view.findViewById(R.id.giftImage);
        tipsLayout = view.findViewById(R.id.tipsLayout);
        shareLayout = view.findViewById(R.id.shareLayout);


        // The same showTips flag also decides where onClick sends the action button, so the label
        // and the destination always match.
        if (getShowTips()) {
            tipsLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            actionText.setText("了解详情");
        }else {
            tipsLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
            actionText.setText("炫耀一下");
        }

        view.findViewById(R.id.closeBtn).setOnClickListener(this);
        actionText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn) {
            dismiss();
        } else if (id == R.id.action) {
            // Each branch logs an analytics event before navigating. The share branch passes the
            // three counts on and applies the bottom_to_top_in and fade_out animations to the
            // activity transition; the dialog itself stays open.
            if (getShowTips()) {
                EventTracker.logEventWithLabel(getContext(), "打卡", "点击弹窗了解详情");
                AchievementIntroduceActivity.launch(getContext());
            }else {
                EventTracker.logEventWithLabel(getContext(), "打卡", "点击弹窗炫耀一下");
                AchievementShareActivity.launchShare(getContext(), getSignInDays(), getTotalDays(), getTotalTally());
                getActivity().overridePendingTransition(
                        com.fennovo.invoice.helper.R.anim.bottom_to_top_in,
                        com.fennovo.invoice.helper.R.anim.fade_out);
            }
        }
    }
}
