/*
 * Builds the tabbed order screen from three TradeMyOrderFragment pages with order types 2, 0 and
 * 1. The pages are shown in a ViewPager under a SlidingTabLayout with matching titles.
 * onViewCreated binds the views, creates the pages and the adapter, and applies padding.
 * updatePadding runs again on each configuration change, so the layout follows the display state.
 */
package com.fennovo.tradesdk.module.myorder;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.module.home.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class TradeMyOrderGroupFragment extends TradeBaseFragment {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private View topView;
    private ArrayList<Fragment> fragments;
    MyFragmentPagerAdapter pagerAdapter;

    public static TradeMyOrderGroupFragment newInstance() {
        return new TradeMyOrderGroupFragment();
    }

    private void updatePadding() {
        // Paddings are converted from dp to pixels. On a foldable display the sk_fold_margin
        // dimension is added on both sides; for example, the top view's left padding becomes 16 dp
        // plus that margin. Otherwise every padding is set back to its default, so nothing from
        // the fold branch is left over.
        int leftPadding = DensityUtils.dp2px(16);
        int smallPadding = DensityUtils.dp2px(6);
        int bottomPadding = DensityUtils.dp2px(7);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            topView.setPadding(leftPadding + margin, smallPadding, margin, bottomPadding);
            tabLayout.setPadding(margin, 0, margin, 0);
            viewPager.setPadding(margin, 0, margin, 0);
        } else {
            topView.setPadding(leftPadding, 0, smallPadding, 0);
            tabLayout.setPadding(0, 0, 0, bottomPadding);
            viewPager.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputing here makes updatePadding choose its branch again after each configuration
        // change, instead of keeping the padding chosen at view creation.
        updatePadding();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_myorder_group, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topView = view.findViewById(R.id.topTv);
        tabLayout = view.findViewById(R.id.orderTabLayout);
        viewPager = view.findViewById(R.id.orderViewPager);
        fragments = new ArrayList<>();
        // Page order must match the titles below: the first page uses order type 2, the second 0
        // and the third 1. Each type is set before the adapter attaches the fragment.
        TradeMyOrderFragment fragment0 = TradeMyOrderFragment.newInstance();
        fragment0.setOrderType(2);
        fragments.add(fragment0);
        TradeMyOrderFragment fragment1 = TradeMyOrderFragment.newInstance();
        fragment1.setOrderType(0);
        fragments.add(fragment1);
        TradeMyOrderFragment fragment2 = TradeMyOrderFragment.newInstance();
        fragment2.setOrderType(1);
        fragments.add(fragment2);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("即将到账");
        titles.add("已到账");

        // The tab layout takes its labels from this array, while the adapter gets the titles list;
        // both hold the same three labels in the same order.
        String[] tabNames = {"全部", "即将到账", "已到账"};

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.setData(titles, fragments);
        // A limit equal to the page count keeps all three pages alive, so every page and its
        // automatic refresh are created up front and not destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabNames);
        updatePadding();
    }
}
