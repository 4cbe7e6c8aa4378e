/*
 * Renders the daily lottery page from JoinLuckyDrawViewModel LiveData and sends user actions back
 * to the view model. onStart calls loadData, so the page reloads each time the fragment becomes
 * visible. The view model then publishes pageState, loadingState, errorMessage, cashAmount and
 * pageData, and onActivityCreated observes all five. pageData drives updateContent, which switches
 * between a yesterday's-result layout and a today layout, and may open a prize dialog. The prize
 * button either joins the draw, whose cash result arrives through cashAmount, or, when no chance
 * is left, opens the result screen directly.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.NetRebateLotteryPageBean;
import com.fennovo.tradesdk.module.lotterydraw.LotteryDrawResultActivity;
import com.fennovo.tradesdk.module.lotteryrecord.TradeLotteryRecordActivity;
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class JoinLuckyDrawFragment extends TradeBaseFragment {

    private AVLoadingIndicatorView loadingIndicator;
    private View noNetView;
    private View dateView;
    private View reloadView;
    private SimpleDraweeView drawImage;
    private TextView todayDraw;
    private TextView chanceCount;
    private TextView titleView;
    private JoinLuckyDrawTextView priceView;
    private TextView joinCount;
    private TextView openTime;
    private TextView prizeButton;
    private TextView prizeRecordButton;
    private TextView watchVideoTip;
    private View luckyDrawHistory;
    private JoinLuckyDrawUserRollView userRollView;

    private JoinLuckyDrawViewModel viewModel;
    private ValueAnimator mButtonAnimator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Obtained before inflation, so the observers and click handlers set up later all share
        // this fragment-scoped view model.
        viewModel = ViewModelProviders.of(this).get(JoinLuckyDrawViewModel.class);
        return inflater.inflate(R.layout.trade_join_lucky_draw_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingIndicator = view.findViewById(R.id.avLoading);
        noNetView = view.findViewById(R.id.HomeNoNetLl);
        reloadView = view.findViewById(R.id.HomeReloadTv);
        dateView = view.findViewById(R.id.dateView);
        drawImage = view.findViewById(R.id.drawImg);
        todayDraw = view.findViewById(R.id.todayDraw);
        chanceCount = view.findViewById(R.id.chanceCount);
        titleView = view.findViewById(R.id.drawTitle);
        priceView = view.findViewById(R.id.drawPrice);
        joinCount = view.findViewById(R.id.joinCount);
        openTime = view.findViewById(R.id.openTime);
        prizeButton = view.findViewById(R.id.prizeBtn);
        prizeRecordButton = view.findViewById(R.id.prizeRecordBtn);
        watchVideoTip = view.findViewById(R.id.watchVideoTip);
        luckyDrawHistory = view.findViewById(R.id.luckyDrawHistory);
        userRollView = view.findViewById(R.id.userRollView);
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        prizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a chance left, the button joins the draw; otherwise it shows the current
                // activity and period result.
                if (viewModel.hasChance()) {
                    drawLottery();
                } else {
                    LotteryDrawResultActivity.launch(getActivity(), viewModel.getActivityId(), viewModel.getPeriodId());
                }
            }
        });

        prizeRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeLotteryRecordActivity.start(getContext());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observers use the fragment as lifecycle owner. Only "fail" and "success" change
        // which view is shown; any other value just hides the indicator.
        viewModel.pageState.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pageState) {
                loadingIndicator.smoothToHide();
                if ("fail".equals(pageState)) {
                    noNetView.setVisibility(View.VISIBLE);
                    dateView.setVisibility(View.GONE);
                } else if ("success".equals(pageState)) {
                    noNetView.setVisibility(View.GONE);
                    dateView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.loadingState.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String loadingState) {
                // Closes the dialog that drawLottery opened; no other loadingState value has any
                // effect here.
                if ("dismiss".equals(loadingState)) {
                    dismissLoadingDialog();
                }
            }
        });

        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showToast(message);
            }
        });

        viewModel.cashAmount.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double cashAmount) {
                // A cash amount means a draw just finished, so the result screen opens with that
                // amount for the current activity and period.
                LotteryDrawResultActivity.launchWithCashAmount(getContext(), viewModel.getActivityId(), viewModel.getPeriodId(), cashAmount);
            }
        });

        viewModel.pageData.observe(this, new Observer<NetRebateLotteryPageBean>() {
            @Override
            public void onChanged(NetRebateLotteryPageBean netRebateLotteryPageBean) {
                onLotteryPageLoaded(netRebateLotteryPageBean);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running pulse animation so it stops when the fragment is destroyed.
        stopBlinkAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onViewCreated refreshes the page each time the user
        // returns to it.
        loadData();
    }

    private void loadData() {
        loadingIndicator.smoothToShow();
        viewModel.loadPage();
    }

    private void drawLottery() {
        // The dialog stays up until the view model posts "dismiss" on loadingState.
        showLoadingDialog(false);
        viewModel.attendLottery();
    }

    @SuppressLint("SetTextI18n")
    private void updateContent(boolean hasReward) {
        // hasReward true hides the prize button and labels the header as yesterday's prize with
        // the period id, e.g. period 12 gives "昨日大奖(第12期)"; false labels it as today's prize and
        // shows the button.
        if (hasReward) {
            prizeButton.setVisibility(View.GONE);
            todayDraw.setText("昨日大奖(第" + viewModel.getPeriodId() + "期)");
        } else {
            todayDraw.setText("今日大奖(第" + viewModel.getPeriodId() + "期)");
            prizeButton.setVisibility(View.VISIBLE);
        }
        if (hasReward) {
            watchVideoTip.setVisibility(View.GONE);
        } else {
            // With a chance left, the button reads as a join action and pulses; without one, it
            // reads as a view-codes action and the pulse stops.
            if (viewModel.hasChance()) {
                prizeButton.setText("参加抽奖");
                startBlinkAnimation();
                watchVideoTip.setVisibility(View.GONE);
            } else {
                prizeButton.setText("查看抽奖码");
                stopBlinkAnimation();
                watchVideoTip.setVisibility(View.GONE);
            }
        }
        drawImage.setImageURI(viewModel.getPrizeImage());
        titleView.setText(viewModel.getPrizeName());
        priceView.setHighlightText(viewModel.getPrizePrice(), "¥", 13);
        openTime.setText(viewModel.getAnnounceTimeText());
        joinCount.setText(viewModel.getAttendedText());
        chanceCount.setText(viewModel.getChanceText());
        ArrayList<JoinLuckyDrawUserRollView.RollItem> rollList = viewModel.getHistoryList();
        // The history block is hidden when the list is null or empty; otherwise the roll view
        // receives the list and refreshes.
        if (rollList == null || rollList.isEmpty()) {
            luckyDrawHistory.setVisibility(View.GONE);
        } else {
            luckyDrawHistory.setVisibility(View.VISIBLE);
            userRollView.setList(viewModel.getHistoryList());
            userRollView.refresh();
        }
    }

    private void startBlinkAnimation() {
        // The animator is built lazily on the first start. stopBlinkAnimation drops it, so the
        // next start builds a new one.
        if(mButtonAnimator == null) {
            mButtonAnimator = ScalePulseAnimator.createScaleAnimator(prizeButton);
        }

        if (mButtonAnimator != null) {
            mButtonAnimator.start();
        }
    }

    private void stopBlinkAnimation() {
        if (mButtonAnimator != null) {
            // Cancel stops the pulse, and clearing the field lets startBlinkAnimation create a
            // fresh animator later.
            mButtonAnimator.cancel();
            mButtonAnimator = null;
        }
    }

    @SuppressLint("SetTextI18n")
    private void onLotteryPageLoaded(NetRebateLotteryPageBean netRebateLotteryPageBean) {
        // A bean with null data is ignored and the previous content stays on screen.
        if (netRebateLotteryPageBean.data == null) {
            return;
        }

        if (viewModel.isYesterdayPeriod()) {
            updateContent(true);
        } else {
            updateContent(false);
        }

        // A prize dialog is built on each pageData emission for which hasLotteryResult() is true.
        // Its claim action opens the red-packet list in a new task.
        if (viewModel.hasLotteryResult()) {
            JoinLuckyDrawPrizeDialog dialog = JoinLuckyDrawPrizeDialog.newInstance(viewModel.isHit(),
                    viewModel.getLotteryPrize(), viewModel.isCashWon(), viewModel.isYesterdayPeriod(),
                    new JoinLuckyDrawPrizeDialog.PrizeCallback() {
                        @Override
                        public void onClaim() {
                            // 跳转红包页面
                            TradeRedPacketListActivity.startNewTask(getContext());
                        }
                    });
            dialog.show(getChildFragmentManager(), "prize_dialog");
        }
    }
}
