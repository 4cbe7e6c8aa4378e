/*
 * Shows the outcome of one lottery period. It loads the result through LotteryDrawResultViewModel,
 * renders the drawn codes and, while the period is open, shows a pulsing entry that plays a reward
 * video to earn another code. The view model's stateLiveData drives the screen: "success" renders
 * the result, "error" shows the retry layout, and any other value only stops the spinner.
 * AdManager is set up in onAttach with rewardListener and released in onDetach. The listener
 * records whether the reward was verified, and onResume uses that flag to force a reload so a
 * newly earned code appears.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.ad.tt.reward.RewardVideoListener;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.ad.AdManager;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.module.joinluckydraw.JoinLuckyDrawTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class LotteryDrawResultFragment extends TradeBaseFragment {
    private NestedScrollView contentScroll;
    private LotteryDrawResultCodeLayout codeLayout;
    private AVLoadingIndicatorView loadingView;
    private View noNetLayout;
    private TextView titleText;
    private TextView timeText;
    private LinearLayout videoLayout;
    private TextView videoTipsText;
    private FrameLayout tomorrowTitleLayout;
    private LinearLayout tomorrowLayout;
    private SimpleDraweeView tomorrowImage;
    private TextView tomorrowName;
    private JoinLuckyDrawTextView tomorrowPrice;
    /**
     * Set to true only by a successful onRewardVerify. It is cleared before each video, on a load
     * or video error, and after onResume uses it, so one verified reward triggers one forced
     * reload.
     */
    private boolean rewardVerified;
    private LotteryDrawResultViewModel viewModel;
    /**
     * Created lazily by startScaleAnimation and bound to the videoLayout that existed at that
     * moment. onDestroy cancels it and clears the reference.
     */
    private ValueAnimator scaleAnimator;
    /**
     * Callbacks from AdManager. Only the load error, video error and reward verification callbacks
     * change state; the others only log.
     */
    private RewardVideoListener rewardListener = new RewardVideoListener() {
        @Override
        public void onAdClose() {
            logVideo("video onAdClose");
        }

        @Override
        public void onAdShow() {
            logVideo("video onAdShow");
        }

        @Override
        public void onAdVideoClick() {

        }

        @Override
        public void onLoadError(@Nullable Integer errorCode, @Nullable String msg) {
            rewardVerified = false;
            logVideo("video onLoadError: " + errorCode + ", " + msg);
        }

        @Override
        public void onRewardVerify(boolean isSuccess, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            logVideo("video onRewardVerify: " + isSuccess + ", " + rewardAmount + ", " + rewardName + ", " + errorCode + ", " + errorMsg);
            rewardVerified = isSuccess;
        }

        @Override
        public void onSkippedVideo() {
            logVideo("video onSkippedVideo");
        }

        @Override
        public void onVideoComplete() {
            logVideo("video onVideoComplete");
        }

        @Override
        public void onVideoError() {
            rewardVerified = false;
            logVideo("video onVideoError");
        }
    };

    private static void logVideo(String msg) {
        // Logging is disabled.
    }

    /**
     * onActivityCreated reads these arguments back. A cash_dialog_amount above 0 shows the cash
     * dialog and takes precedence over show_video, so the two never start together.
     */
    public static LotteryDrawResultFragment newInstance(int activityId, int periodId, boolean isShowVideo, double dialogAmount) {
        Bundle args = new Bundle();
        args.putInt("activity_id", activityId);
        args.putInt("period_id", periodId);
        args.putBoolean("show_video", isShowVideo);
        args.putDouble("cash_dialog_amount", dialogAmount);
        LotteryDrawResultFragment fragment = new LotteryDrawResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pulses videoLayout between normal size and 110%. With REVERSE repeat, each 660 ms grow pass
     * is followed by a 660 ms shrink pass, so one full pulse takes 1320 ms and repeats until the
     * animator is cancelled or paused.
     */
    private ValueAnimator createScaleAnimator() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(videoLayout, scaleX, scaleY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(660);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }

    /**
     * Shows the spinner, which whichever state the observer receives then hides. isForce goes to
     * the view model, where it decides whether a new code produces a toast.
     */
    private void loadData(boolean isForce) {
        loadingView.smoothToShow();
        viewModel.loadResult(isForce);
    }

    /**
     * The guards make repeated successful loads reuse the one animator and leave a pulse already
     * in progress running.
     */
    private void startScaleAnimation() {
        if (scaleAnimator == null) {
            scaleAnimator = createScaleAnimator();
        }
        if (!scaleAnimator.isRunning()) {
            scaleAnimator.start();
        }
    }

    private void showError() {
        loadingView.smoothToHide();
        noNetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the flag first, so only a verification for this video can trigger the reload in
     * onResume. The signed parameters come from the view model's current activity and period ids.
     */
    private void showRewardVideo() {
        rewardVerified = false;
        String params = viewModel.buildRewardParams();
        logVideo("showRewardVideo: " + params);
        AdManager.getInstance().showRewardVideo(params);
    }

    /**
     * Shows the content and hides the retry layout. The code list is only refreshed when a current
     * prize exists.
     */
    private void showResult() {
        loadingView.smoothToHide();
        noNetLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.VISIBLE);
        titleText.setText(viewModel.getSuccessText());
        timeText.setText(viewModel.getOpenTimeText());
        if (viewModel.getCurrentPrize() != null) {
            codeLayout.setData(viewModel.getCurrentPrize().name, viewModel.getAnnounceTime(), "", viewModel.getLotteryCodes());
            codeLayout.render();
        }

        // When the period status is not 1, the video entry and its tips are hidden. Returning here
        // also skips the tomorrow prize and the pulse animation.
        if (!viewModel.isPeriodOpen()) {
            videoLayout.setVisibility(View.GONE);
            videoTipsText.setVisibility(View.GONE);
            return;
        }
        // onViewCreated hides this section, and it appears only when the view model reports a
        // tomorrow prize with an image or a name.
        if (viewModel.getTomorrowPrize() != null) {
            tomorrowTitleLayout.setVisibility(View.VISIBLE);
            tomorrowLayout.setVisibility(View.VISIBLE);
            tomorrowImage.setImageURI(viewModel.getTomorrowPrize().img);
            tomorrowName.setText(viewModel.getTomorrowPrize().name);
            tomorrowPrice.setHighlightText(viewModel.getTomorrowPrice(), "¥", 13);
        }
        startScaleAnimation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rewardVerified = false;
        // Observed with the fragment as owner. Any state other than success or error only hides
        // the spinner, so the previous content stays on screen; this includes the failed state
        // posted when a reload fails after a result exists.
        viewModel.stateLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                if ("success".equals(state)) {
                    showResult();
                } else if ("error".equals(state)) {
                    showError();
                } else {
                    loadingView.smoothToHide();
                }
            }
        });
        // The ids must be set before loadData, because loadResult posts failed without making a
        // request when either id is 0.
        viewModel.setActivityId(getArguments().getInt("activity_id"));
        viewModel.setPeriodId(getArguments().getInt("period_id"));
        boolean isShowVideo = getArguments().getBoolean("show_video", false);
        double dialogValue = getArguments().getDouble("cash_dialog_amount", 0);
        // Example: an amount of 5.0 shows the cash dialog with the text "5.0" and no video. Only a
        // 0 or missing amount lets show_video start the reward video.
        if (dialogValue > 0) {
            LotteryDrawCashDialog.newInstance(String.valueOf(dialogValue)).show(getChildFragmentManager(), "LotteryDrawCashDialog");
        } else if (isShowVideo) {
            showRewardVideo();
        }
        // A non-forced load, so the first codes arrive without the new-code toast.
        loadData(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers rewardListener before onActivityCreated or the click handler can request a
        // video. onDetach releases it.
        AdManager.getInstance().init(getActivity(), rewardListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is fetched here, before onViewCreated and onActivityCreated use it.
        viewModel = ViewModelProviders.of(this).get(LotteryDrawResultViewModel.class);
        return inflater.inflate(R.layout.lottery_draw_result_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite animation. Clearing the reference makes a later
        // startScaleAnimation build a new animator.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AdManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused rather than cancelled, so onResume can continue the pulse from where it stopped.
        if (scaleAnimator != null) {
            scaleAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A verified reward becomes a forced reload, which lets the view model show a toast when
        // the server returns a new code. The flag is then cleared so later resumes do not reload
        // again.
        if (rewardVerified) {
            loadData(true);
            rewardVerified = false;
        }
        if (scaleAnimator != null && scaleAnimator.isPaused()) {
            scaleAnimator.resume();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentScroll = view.findViewById(R.id.nsv_content);
        codeLayout = view.findViewById(R.id.code_layout);
        loadingView = view.findViewById(R.id.avLoading);
        noNetLayout = view.findViewById(R.id.HomeNoNetLl);
        titleText = view.findViewById(R.id.tv_title);
        timeText = view.findViewById(R.id.tv_time);
        videoLayout = view.findViewById(R.id.ll_video);
        videoTipsText = view.findViewById(R.id.tv_video_tips);
        tomorrowTitleLayout = view.findViewById(R.id.fl_tomorrow_title);
        tomorrowLayout = view.findViewById(R.id.ll_tomorrow);
        tomorrowImage = view.findViewById(R.id.sdv_tomorrow_img);
        tomorrowName = view.findViewById(R.id.tv_tomorrow_name);
        tomorrowPrice = view.findViewById(R.id.tv_tomorrow_price);

        // Each tap first checks the view model's code limit. The tips dialog appears only the
        // first time, and confirming it plays the video; later taps play the video directly.
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewModel.canRequestCode()) {
                    return;
                }
                if (!LotteryDrawVideoTipsDialog.isTipsShown()) {
                    LotteryDrawVideoTipsDialog.newInstance().setListener(new LotteryDrawVideoTipsDialog.OnTipsConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showRewardVideo();
                        }
                    }).show(getChildFragmentManager(), "LotteryDrawVideoTipsDialog");
                } else {
                    showRewardVideo();
                }
            }
        });

        tomorrowTitleLayout.setVisibility(View.GONE); // 隐藏明日
        tomorrowLayout.setVisibility(View.GONE);

        // Retry from the no-network layout repeats the first, non-forced load.
        view.findViewById(R.id.HomeReloadTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(false);
            }
        });
    }
}
