/*
 * Shows one tab per year in a ViewPager, each page being a BillDetailFragment for that year.
 * onViewCreated wires the adapter and tabs. onActivityCreated asks the presenter for the years,
 * and the answer arrives in showMonths. showMonths rebuilds the tab list and then jumps to the
 * current year's tab. Although fields and methods say "month", the values are years formatted by
 * DateUtils.formatYear.
 */
package com.fennovo.jizhang.module.bill;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseFragment;
import com.fennovo.jizhang.base.adapter.MonthPagerAdapter;
import com.fennovo.jizhang.db.dao.AccountDao;
import com.fennovo.jizhang.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseFragment implements BillContract.BillView {

    BillContract.BillPresenter presenter;
    
    MonthPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;

    List<MonthPagerAdapter.MonthTab> months = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AccountDao accountDao = AccountApp.get(context).getAccountDao();
        presenter = new BillPresenterImpl(accountDao, this);

    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sk_fragment_bill, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        // Pages are nested fragments, so they belong to the child fragment manager.
        pagerAdapter = new MonthPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadYears();
    }

    @Override
    public void showMonths(List<String> months) {
        // With no years the pager still gets one tab, for the current year.
        if (months == null || months.isEmpty()) {
            months = new ArrayList<>();
            months.add(DateUtils.formatYear(System.currentTimeMillis()));
        }
        // Clearing first makes a repeated call replace the tabs rather than append to them.
        this.months.clear();
        for (String month : months) {
            MonthPagerAdapter.MonthTab monthTab = new MonthPagerAdapter.MonthTab(month, BillDetailFragment.newInstance(month));
            this.months.add(monthTab);
        }
        pagerAdapter.setTabs(this.months);

        selectCurrentMonth();
    }

    private void selectCurrentMonth() {
        String month = DateUtils.formatYear(System.currentTimeMillis());
        // The probe has a null fragment, so indexOf finds a tab only if MonthTab.equals treats the
        // probe as equal to a stored tab; with no match the pager stays where it is.
        MonthPagerAdapter.MonthTab monthTab = new MonthPagerAdapter.MonthTab(month, null);
        int position = months.indexOf(monthTab);
        if (position != -1) {
            viewPager.setCurrentItem(position);
        }
    }
}
