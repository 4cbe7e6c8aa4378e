/*
 * Detail page for one past lottery draw. newInstance packs the activity id, period id, name, raw
 * time and status into arguments. onCreateView obtains the fragment-scoped ViewModel, and
 * onViewCreated binds the views. onActivityCreated first observes the ViewModel's result state,
 * then reads the arguments and starts loading. "success" fills in the content and the code table,
 * "error" shows the no-network layout with a reload button, and any other state just hides the
 * spinner, leaving earlier content in place.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.LotteryDrawRecordDetailBean;
import com.fennovo.jizhang.utils.DateUtils2;
import com.wang.avi.AVLoadingIndicatorView;

public class LotteryDrawRecordDetailFragment extends TradeBaseFragment {

    public static LotteryDrawRecordDetailFragment newInstance(int activityId,
                                                              int periodId,
                                                              String name,
                                                              String time,
                                                              int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("activity_id", activityId);
        bundle.putInt("period_id", periodId);
        bundle.putString("name", name);
        bundle.putString("time", time);
        bundle.putInt("status", status);

        LotteryDrawRecordDetailFragment fragment = new LotteryDrawRecordDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private LotteryDrawRecordDetailViewModel viewModel;

    private LinearLayout contentLayout;
    private View topBgView;
    private TextView titleView;
    private TextView timeView;

    private View noNetLayout;
    private AVLoadingIndicatorView loadingView;

    private LotteryDrawResultCodeLayout codeLayout;

    private int activityId;
    private int periodId;
    private String drawName;
    private String drawTime;
    private int status;

    /**
     * Returns "" when parsing fails, so the time line then reads only "已开奖" instead of crashing
     * the page.
     */
    private String formatTime(String source) {
        try {
            return DateUtils2.formatDateTime(source);
        } catch (Exception e) {
            Log.e("Shark_save", "format time error: " + e.getMessage());
        }
        return "";
    }

    /**
     * Shows the spinner before the request, because every result branch in the observer hides it
     * again.
     */
    private void loadData() {
        loadingView.smoothToShow();
        viewModel.loadDetail(activityId, periodId);
    }

    private void showResult(LotteryDrawRecordDetailBean bean) {
        loadingView.smoothToHide();
        noNetLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        topBgView.setVisibility(View.VISIBLE);

        titleView.setText(getString(R.string.save_lottery_draw_record_detail_tips2));
        // Status 2 selects the first tip text, and every other status keeps the second.
        if (status == 2) {
            titleView.setText(getString(R.string.save_lottery_draw_record_detail_tips1));
        }
        timeView.setText(drawTime + "已开奖");

        // A null bean still reveals the layout and title, but leaves the code table as it last
        // was.
        if (bean != null) {
            codeLayout
                    .setData(drawName, drawTime, bean.chose_code, bean.my_codes)
                    .render();
        }
    }

    /**
     * Hides only the spinner, so content from an earlier successful load stays visible under the
     * no-network layout.
     */
    private void showError() {
        loadingView.smoothToHide();
        noNetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered before loadData, so no result posted by the request can be missed; the
        // fragment is the lifecycle owner, and updates stop once it is destroyed.
        viewModel.resultState.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if ("success".equals(result)) {
                    showResult(viewModel.getDetail());
                } else if ("error".equals(result)) {
                    showError();
                } else {
                    // Reached for "failed", which the ViewModel posts when a detail was already
                    // loaded, so the old content stays on screen.
                    loadingView.smoothToHide();
                }
            }
        });

        activityId = getArguments().getInt("activity_id");
        periodId = getArguments().getInt("period_id");
        drawName = getArguments().getString("name", "");
        // The formatted time is kept in drawTime and reused both for the header line and for the
        // code layout.
        drawTime = formatTime(getArguments().getString("time", ""));
        status = getArguments().getInt("status");

        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created here rather than in onActivityCreated, because the observer registered there
        // needs the instance to exist first.
        viewModel = ViewModelProviders.of(this).get(LotteryDrawRecordDetailViewModel.class);
        return inflater.inflate(R.layout.lottery_draw_record_detail_fragment,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = view.findViewById(R.id.ll_content);
        topBgView = view.findViewById(R.id.top_bg);

        titleView = view.findViewById(R.id.tv_title);
        timeView = view.findViewById(R.id.tv_time);

        noNetLayout = view.findViewById(R.id.HomeNoNetLl);
        loadingView = view.findViewById(R.id.avLoading);

        codeLayout = view.findViewById(R.id.code_layout);

        // The reload button simply repeats loadData with the same ids read from the arguments.
        view.findViewById(R.id.HomeReloadTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

    }
}
