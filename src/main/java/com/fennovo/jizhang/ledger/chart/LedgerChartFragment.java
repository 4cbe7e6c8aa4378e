/*
 * A chart screen fragment that keeps one child fragment per date range (week, month, year) in its
 * container, switches among them by tag, and shows an expenses/income selector above them. The
 * arguments Bundle picks the mode. newGroupInstance gives a summary mode with no arguments, which
 * restores the last date range and chart type from LedgerSharePreference. newCategoryInstance
 * gives a category mode, which reads the category, date range and starting tab from its Bundle.
 * The tab and selector callbacks update dateType and expensesOrIncomeType, then showFragment hides
 * the current child and shows or creates the child for the new tag. The fragment is registered
 * with EventBus from onAttach to onDestroy, and each EmptyHelper event re-reads the preferences
 * and re-shows the tab.
 */
package com.fennovo.jizhang.ledger.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.event.EmptyHelper;
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment;
import com.fennovo.jizhang.ledger.LedgerSharePreference;
import com.fennovo.jizhang.ledger.main.LedgerMainActivity;
import com.fennovo.jizhang.module.chart.ChartGroupFragment;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.ThemeApplier;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorLayout;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorShadeLayout;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.WMYTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LedgerChartFragment extends LedgerAppletBaseFragment implements ThemeApplier {
    /**
     * These strings serve both as dateType values and as the child fragment tags, so a date range
     * maps directly to the tag of its child.
     */
    public static String weekType = "week";
    public static String monthType = "month";
    public static String yearType = "year";
    /**
     * The date range currently chosen. It is passed into new children and, with one exception,
     * used as the tab to show: in onActivityCreated the argument value of currentFragmentTag
     * decides the first tab instead.
     */
    protected String dateType = weekType;
    /**
     * Holds "expenses" or "income". It is pushed onto an existing child in showFragment just
     * before that child is shown again.
     */
    protected String expensesOrIncomeType = "expenses";
    /**
     * Tag of the child treated as current. getCurrentFragment looks the child up by this tag, so
     * it must still hold the old tag while the old child is being hidden.
     */
    protected String currentFragmentTag = weekType;
    WMYTabLayout dateTabLayout;
    ExpensesIncomeSelectorLayout selectorLayout;
    View paddingView;
    ExpensesIncomeSelectorShadeLayout selectorShadeLayout;
    View fragmentContainer;
    /**
     * isShowing is cleared in onDestroy. Both flags are static, so they are shared by every
     * instance of this fragment.
     */
    public static boolean isShowing = false;
    public static boolean showAllItems = false;

    AppBarLayout appBarLayout;

    public LedgerChartFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ledger_chart_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tints the status bar with the theme's bgMainColor. onHiddenChanged repeats this whenever
        // the fragment becomes visible again.
        com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(getActivity(), SkinManager.INSTANCE.resolveContextAttr(getActivity(), R.attr.bgMainColor));
        fragmentContainer = view.findViewById(R.id.fragment_container);
        paddingView = view.findViewById(R.id.layoutPadding);
        // Only summary mode pads the top by the status bar height. Category mode leaves
        // paddingView unpadded.
        if (!isSubType()) {
            paddingView.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        view.findViewById(R.id.menuIcon);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        dateTabLayout = view.findViewById(R.id.trendDateType);
        dateTabLayout.collectTabs();
        // The tabs start on week. onActivityCreated later sets the real range from the arguments
        // or the preferences, and the listener below is registered only after this call.
        dateTabLayout.selectWeekAndNotify();

        // Maps the tapped tab id to a date string. An id not listed here leaves dateType
        // unchanged, and switchTab still re-shows that range.
        dateTabLayout.setOnDateSelectedListener(dateTypeId -> {
            switch (dateTypeId) {
                case R.id.week:
                    dateType = weekType;
                    break;
                case R.id.month:
                    dateType = monthType;
                    break;
                case R.id.year:
                    dateType = yearType;
                    break;
            }
            switchTab(dateType);
        });
        selectorLayout = view.findViewById(R.id.expensesIncomeLayout);
        // Toggles the shade panel. Opening it also asks LedgerMainActivity for a mask sized by
        // getSelectorHeight, and closing it removes the mask.
        selectorLayout.setOnSelectorListener(new ExpensesIncomeSelectorLayout.OnSelectorListener() {
            @Override
            public void onSelectorChanged() {
                // selectorShadeLayout is assigned further down. This callback reads the field only
                // when it runs, by which point the assignment has happened.
                if (selectorShadeLayout.isPanelShown()) {
                    selectorShadeLayout.hideSelector();
                    if (getActivity() instanceof LedgerMainActivity) {
                        LedgerMainActivity ledgerMainActivity = (LedgerMainActivity) getActivity();
                        ledgerMainActivity.hideMask();
                    }
                } else {

                    selectorShadeLayout.showSelector();
                    if (getActivity() instanceof LedgerMainActivity) {
                        LedgerMainActivity ledgerMainActivity = (LedgerMainActivity) getActivity();
                        ledgerMainActivity.showMask(getSelectorHeight());
                    }
                }
            }
        });

        selectorShadeLayout = view.findViewById(R.id.expensesIncomeShadeLayout);
        selectorShadeLayout.setShowShadeLayer(false);
        // Both choices follow the same steps: mark the selector, record the type, tell the current
        // child if it is a LedgerChartGroupFragment, then drop the activity mask.
        selectorShadeLayout.setOnExpensesOrIncomeSelectedListener(new ExpensesIncomeSelectorShadeLayout.OnExpensesOrIncomeSelectedListener() {
            @Override
            public void onIncomeSelected() {
                selectorLayout.selectIncome();
                expensesOrIncomeType = "income";
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof LedgerChartGroupFragment) {
                    ((LedgerChartGroupFragment) fragment).showIncome();
                }
                if (getActivity() instanceof LedgerMainActivity) {
                    LedgerMainActivity ledgerMainActivity = (LedgerMainActivity) getActivity();
                    ledgerMainActivity.hideMask();
                }
            }

            @Override
            public void onExpensesSelected() {
                selectorLayout.selectExpenses();
                expensesOrIncomeType = "expenses";
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof LedgerChartGroupFragment) {
                    ((LedgerChartGroupFragment) fragment).showExpenses();
                }

                if (getActivity() instanceof LedgerMainActivity) {
                    LedgerMainActivity ledgerMainActivity = (LedgerMainActivity) getActivity();
                    ledgerMainActivity.hideMask();
                }
            }
        });
        // Applied once all the views are found, and applied again in onConfigurationChanged.
        updatePadding();
    }


    public void hideSelectorShade() {
        selectorShadeLayout.hideSelector();
    }

    /**
     * Height for the activity mask. For example, an app bar of 168 px plus a selector value of 120
     * px gives 288 px.
     */
    public int getSelectorHeight() {
        return appBarLayout.getHeight() + selectorShadeLayout.getExpensesOrIncomeSelector();
    }

    @Override
    public void applyTheme(Resources.Theme theme) {


    }

    /**
     * With arguments, the tag from the arguments replaces the week default, and the category type
     * and date range come from the Bundle. In category mode, the title is also set and the
     * selector is hidden. Without arguments, the preferences supply both values, and
     * updateTab=true also moves currentFragmentTag so that the switchTab at the end opens the
     * saved range.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            String fragmentTag = getArguments().getString("currentFragmentTag");
            if (!TextUtils.isEmpty(fragmentTag)) {
                currentFragmentTag = fragmentTag;
            }
            if (isSubType()) {
                setToolbarTitle(getCategoryName(), true);
                selectorLayout.setVisibility(View.GONE);
            }
            expensesOrIncomeType = getCategoryType();
            dateType = getDateType();
            dateTabLayout.setSelectedDateType(getDateType());
        } else {
            syncSelectorState(true);
        }
        switchTab(currentFragmentTag);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with unregister in onDestroy, so the fragment receives events for
        // its whole attached life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isShowing = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs on the main thread. It re-syncs the selector without touching the current tag, so the
     * old child is hidden before switchTab(dateType) shows the saved range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyHelper eventBusMessage) {
        syncSelectorState(false);
        switchTab(dateType);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(getActivity(), SkinManager.INSTANCE.resolveContextAttr(getActivity(), R.attr.bgMainColor));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    /**
     * Returns "" when there are no arguments. Bundle.getString gives null if the key is absent.
     */
    private String getDateType() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("date_type") : "";
    }

    public static Fragment newGroupInstance() {
        return new LedgerChartFragment();
    }

    /**
     * Each key written here is read back by the private getters below. subType=true is what marks
     * category mode.
     */
    public static Fragment newCategoryInstance(WeekMonthYearBean bean, String typeId,
                                               String type, String dateType, String currentFragmentTag, String categoryName) {
        Fragment fragment = new LedgerChartFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bean", bean);
        arguments.putString("category_type", type);
        arguments.putString("date_type", dateType);
        arguments.putString("categoryId", typeId);
        arguments.putString("currentFragmentTag", currentFragmentTag);
        arguments.putString("categoryName", categoryName);
        arguments.putBoolean("subType", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    private Fragment createGroupFragment(String dateType) {
        // Receives both the tab tag passed in and the field dateType. In the usual flow these hold
        // the same range.
        return LedgerChartGroupFragment.Companion.createForSummary(dateType, expensesOrIncomeType, this.dateType);
    }

    private Fragment createSubGroupFragment(String dateType) {
        // The category child is built from the Bundle values: bean, category type, id and name.
        return LedgerChartGroupFragment.Companion.createInstance(getBean(), getCategoryType(), this.dateType, getCategoryId(), dateType, isSubType(), getCategoryName());
    }

    private String getCategoryName() {
        if (getArguments() != null) {
            return getArguments().getString("categoryName");
        }
        return "";
    }

    private boolean isSubType() {
        if (getArguments() != null) {
            return getArguments().getBoolean("subType");
        }
        return false;
    }

    private WeekMonthYearBean getBean() {
        if (getArguments() != null) {
            return getArguments().getParcelable("bean");
        }
        return null;
    }

    private String getCategoryType() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("category_type") : "";
    }

    private String getCategoryId() {
        if (getArguments() != null) {
            return getArguments().getString("categoryId");
        }
        return "";
    }

    /**
     * The base padding is 10 dp. On a foldable display, sk_fold_margin is added on both sides; for
     * example, a 48 px margin plus 30 px (10 dp at density 3) gives 78 px. The other branch resets
     * the container and shade padding to 0, so a configuration change back undoes the fold
     * padding.
     */
    private void updatePadding() {
        int paddingSize = DensityUtils.dp2px(10);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int foldPadding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin) + paddingSize;
            dateTabLayout.setPadding(foldPadding, 0, foldPadding, paddingSize);
            fragmentContainer.setPadding(foldPadding, 0, foldPadding, 0);
            selectorShadeLayout.setShadeLayerPadding(foldPadding);
        } else {
            dateTabLayout.setPadding(paddingSize, 0, paddingSize, paddingSize);
            fragmentContainer.setPadding(0, 0, 0, 0);
            selectorShadeLayout.setShadeLayerPadding(0);
        }
    }

    private void switchTab(String dateType) {
        FragmentManager fragmentManager = getChildFragmentManager();
        showFragment(dateType, fragmentManager);
    }

    /**
     * The current child is hidden first, then the tag is updated, then the new tag is looked up.
     * An existing child gets the latest expensesOrIncomeType before it is shown; a missing child
     * is created and added under the tag. commitAllowingStateLoss lets the transaction go through
     * after state is saved. If the tag does not change, the same child is hidden and shown in one
     * transaction.
     */
    protected Fragment showFragment(String fragmentTag, FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
        }
        // This must follow getCurrentFragment, otherwise the child being shown would be the one
        // hidden.
        this.currentFragmentTag = fragmentTag;
        Fragment showFragment = fm.findFragmentByTag(fragmentTag);
        if (showFragment == null) {
            showFragment = createTabFragment(fragmentTag);
            transaction.add(R.id.fragment_container, showFragment, fragmentTag).commitAllowingStateLoss();
            showFragment.setUserVisibleHint(true);
        } else {
            if (showFragment instanceof LedgerChartGroupFragment) {
                LedgerChartGroupFragment groupFragment = (LedgerChartGroupFragment) showFragment;
                groupFragment.setCategoryType(expensesOrIncomeType);
            }
            transaction.show(showFragment).commitAllowingStateLoss();
            showFragment.setUserVisibleHint(true);
        }
        return showFragment;
    }

    private Fragment createTabFragment(String dateType) {
        // Category mode builds the per-category child, and summary mode builds the summary child.
        if (isSubType()) {
            return createSubGroupFragment(dateType);
        } else {
            return createGroupFragment(dateType);
        }
    }

    protected Fragment getCurrentFragment() {
        FragmentManager fm = getChildFragmentManager();
        return fm.findFragmentByTag(currentFragmentTag);
    }

    /**
     * Restores the chart type and date saved in LedgerSharePreference. A type other than
     * "expenses" or "income" leaves the selectors and expensesOrIncomeType as they were, but the
     * date is still applied. Here the current child is notified only if it is a
     * ChartGroupFragment.
     */
    private void syncSelectorState(boolean updateTab) {
        String date = LedgerSharePreference.Companion.getInstance().getChartDate();

        String chartType = LedgerSharePreference.Companion.getInstance().getChartType();
        if (chartType.equals("expenses")) {
            selectorLayout.selectExpenses();
            selectorShadeLayout.selectExpenses();
            expensesOrIncomeType = "expenses";
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof ChartGroupFragment) {
                ((ChartGroupFragment) fragment).selectExpenses();
            }
        } else if (chartType.equals("income")) {
            selectorLayout.selectIncome();
            selectorShadeLayout.selectIncome();
            expensesOrIncomeType = "income";
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof ChartGroupFragment) {
                ((ChartGroupFragment) fragment).selectIncome();
            }
        }
        dateType = date;
        // Only the initial sync moves the current tag. The event path keeps the old tag so that
        // showFragment can hide the old child.
        if (updateTab) {
            currentFragmentTag = date;
        }
        dateTabLayout.setSelectedDateType(date);
    }

}
