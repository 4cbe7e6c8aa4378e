/*
 * Shows the expenses/income report with week, month and year tabs, keeping one child fragment per
 * tab under the tag "week", "month" or "year". With no arguments it restores date and type from
 * preferences and re-syncs on every EmptyHelper event. With the "subType" flag it hides the header
 * and selector and builds detail children for one category. currentTag names the visible child:
 * switchFragment hides the child under the old tag before it shows or creates the one for the new
 * tag, and the expenses/income choice in categoryType is pushed into the children.
 */
package com.fennovo.jizhang.module.chart;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseLazyFragment;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.config2.SharkPreferences;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.event.EmptyHelper;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.skin.ThemeApplier;
import com.fennovo.jizhang.module.skin.widget.SkThemeImageView;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorLayout;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorShadeLayout;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipHelper;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.WMYTabLayout;
import com.fennovo.sound.SoundManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我要 看报表  TAB
 */
public class ChartFragment extends BaseLazyFragment implements View.OnClickListener, ThemeApplier {

    /**
     * These date-type values double as child fragment tags, so dateType and currentTag share the
     * same three strings.
     */
    public static String DATE_TYPE_WEEK = "week";
    public static String DATE_TYPE_MONTH = "month";
    public static String DATE_TYPE_YEAR = "year";
    WMYTabLayout tabLayout;
    ExpensesIncomeSelectorLayout selectorLayout;//支出、收入选择器
    /**
     * dateType and currentTag start at "week", which is also the tag shown when the arguments give
     * no tag.
     */
    protected String dateType = DATE_TYPE_WEEK;// 周、月、年
    protected String categoryType = "expenses"; // 交易分类：支出、收入
    protected String currentTag = DATE_TYPE_WEEK;
    View tabHeader;
    AppBarLayout appBarLayout;

    public static boolean subTypeFlag = false;

    /**
     * Detail-mode instances get a detail child built from the category arguments, and other
     * instances get a plain child for the current categoryType and dateType.
     */
    private Fragment createChildFragment(String tag) {
        if (isSubType()) {
            return createGroupFragment(tag);
        }

        return createDefaultGroupFragment(tag);
    }

    private void showTab(String tag) {
        switchFragment(tag, getChildFragmentManager());
    }

    /**
     * The getters return the stored argument. getString gives null when a key is absent, so the ""
     * fallback applies only when there are no arguments at all.
     */
    private WeekMonthYearBean getBean() {
        if (getArguments() != null) {
            return getArguments().getParcelable("bean");
        }
        return null;
    }

    private String getCategoryId() {
        if (getArguments() != null) {
            return getArguments().getString("categoryId");
        }
        return "";
    }

    /**
     * Reads "category_type", a different key from the "categoryType" extra used by the detail
     * activity, and newCategoryInstance maps one to the other.
     */
    private String getCategoryType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("category_type");
        }
        return "";
    }

    private String getDateType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("date_type");
        }
        return "";
    }

    private String getExtCid() {
        if (getArguments() != null) {
            return getArguments().getString("extCid");
        }
        return "";
    }

    /**
     * Passes the dateType field rather than the argument, so a detail child follows the tab
     * selected at the moment it is first created.
     */
    private Fragment createGroupFragment(String tag) {
        return ChartGroupFragment.newDetailInstance(getBean(),
                getCategoryType(),
                dateType,
                getCategoryId(),
                getExtCid(),
                tag,
                isSubType());
    }

    /**
     * Only newCategoryInstance sets "subType", while newInstance and newInstanceByDate leave it
     * false.
     */
    private boolean isSubType() {
        if (getArguments() != null) {
            return getArguments().getBoolean("subType");
        }
        return false;
    }

    /**
     * Copies the saved chart date and type from preferences into both selectors, the visible child
     * and the fields. A type other than "expenses" or "income" leaves the selection unchanged, but
     * dateType is always overwritten. With changeCurrentFragment false, currentTag still names the
     * shown child, so the next switch can find it and hide it.
     */
    private void syncExpensesIncomeState(boolean changeCurrentFragment) {
        String data = SharkPreferences.Companion.getInstance().getChartDate();
        String type = SharkPreferences.Companion.getInstance().getChartType();

        if (type.equals("expenses")) {
            selectorLayout.selectExpenses();
            selectorShadeLayout.selectExpenses();
            categoryType = "expenses";

            Fragment fragment = getCurrentFragment();
            if (fragment instanceof ChartGroupFragment) {
                ((ChartGroupFragment)fragment).selectExpenses();
            }

        } else if (type.equals("income")) {
            selectorLayout.selectIncome();
            selectorShadeLayout.selectIncome();
            categoryType = "income";

            Fragment fragment = getCurrentFragment();
            if (fragment instanceof ChartGroupFragment) {
                ((ChartGroupFragment)fragment).selectIncome();
            }
        }

        dateType = data;
        if (changeCurrentFragment) {
            currentTag = dateType;
        }
        tabLayout.setSelectedDateType(dateType);
    }

    /**
     * A plain child receives tag, categoryType and dateType as they stand at creation time.
     */
    private Fragment createDefaultGroupFragment(String tag) {
        return ChartGroupFragment.newInstance(tag, categoryType, dateType);
    }

    View statusBarPlaceholder;
    View fragmentContainer;

    public static Fragment newInstance() {
        return new ChartFragment();
    }

    /**
     * Stores the category context under the keys the getters read and sets "subType", which
     * switches the fragment to detail mode.
     */
    public static Fragment newCategoryInstance(WeekMonthYearBean bean,
                                               String categoryId,
                                               String categoryType,
                                               String dateType, String extCid, String currentTag) {
        Fragment fragment = new ChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putString("category_type", categoryType);
        bundle.putString("date_type", dateType);
        bundle.putString("categoryId", categoryId);
        bundle.putString("extCid", extCid);
        bundle.putString("currentFragmentTag", currentTag);
        bundle.putBoolean("subType", true);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Presets expenses and the given date type, and uses that date type as the first tab tag. No
     * "subType" flag is set.
     */
    public static Fragment newInstanceByDate(String dateType) {
        Fragment fragment = new ChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_type", "expenses");
        bundle.putString("date_type", dateType);
        bundle.putString("currentFragmentTag", dateType);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart2, container, false);
        return view;
    }


    /**
     * The offset handed to MainActivity.showShadeMask is the app bar height plus the value the
     * shade selector reports.
     */
    public int getSelectorOffset() {
        return appBarLayout.getHeight() + selectorShadeLayout.getExpensesOrIncomeSelector();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentContainer = view.findViewById(R.id.fragment_container);

        statusBarPlaceholder = view.findViewById(R.id.status_bar_placeholder);
        // The status bar inset is added only in top-level mode.
        if (!isSubType()) {
            statusBarPlaceholder.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        pieButton = view.findViewById(R.id.sk_pie);
        pieButton.setOnClickListener(this);
        // The pie button's visibility follows UserManager.isChartPieEnabled and is refreshed again
        // in setUserVisibleHint.
        pieButton.setVisibility(UserManager.isChartPieEnabled() ? View.VISIBLE : View.GONE);

        tabHeader = view.findViewById(R.id.header);

        appBarLayout = view.findViewById(R.id.appBarLayout);

        tabLayout = view.findViewById(R.id.tab);
        tabLayout.collectTabs();

        // Week is preselected before the listener is attached, and onActivityCreated later sets
        // the date type that is actually shown.
        tabLayout.selectWeekAndNotify();
        // Maps the tapped tab id to a date type and shows its child. An unknown id keeps the
        // previous dateType and re-shows that same child.
        tabLayout.setOnDateSelectedListener((id) -> {
            switch (id) {
                case R.id.week:
                    dateType = DATE_TYPE_WEEK;
                    break;
                case R.id.month:
                    dateType = DATE_TYPE_MONTH;
                    break;
                case R.id.year:
                    dateType = DATE_TYPE_YEAR;
                    break;
                default:
                    break;
            }
            showTab(dateType);
        });

        selectorLayout = view.findViewById(R.id.expenses_income_selector);
        // Toggles the shade selector panel and, when the host is MainActivity, the matching shade
        // mask. selectorShadeLayout is assigned just below, and the lambda reads that field only
        // when it is invoked.
        selectorLayout.setOnSelectorListener(() -> {
            if (selectorShadeLayout.isPanelShown()) {
                selectorShadeLayout.hideSelector();
                FragmentActivity act = getActivity();
                if (act instanceof MainActivity) {
                    ((MainActivity)act).hideShadeMask();
                }
            } else {
                selectorShadeLayout.showSelector();
                FragmentActivity act = getActivity();
                if (act instanceof MainActivity) {
                    ((MainActivity)act).showShadeMask(getSelectorOffset());
                }
            }
        });

        selectorShadeLayout = view.findViewById(R.id.expenses_income_selector_shade);
        selectorShadeLayout.setShowShadeLayer(false);
        // Choosing a type in the shade mirrors it to the header selector, stores it in
        // categoryType and forwards it to the visible child. Hidden cached children pick it up in
        // switchFragment the next time they are shown.
        selectorShadeLayout.setOnExpensesOrIncomeSelectedListener(new ExpensesIncomeSelectorShadeLayout.OnExpensesOrIncomeSelectedListener() {
            @Override
            public void onIncomeSelected() {
                selectorLayout.selectIncome();
                categoryType = "income";

                Fragment fragment = getCurrentFragment();
                if (fragment instanceof ChartGroupFragment) {
                    ((ChartGroupFragment) fragment).selectIncome();
                }

                FragmentActivity act = getActivity();
                if (act instanceof MainActivity) {
                    ((MainActivity)act).hideShadeMask();
                }
            }

            @Override
            public void onExpensesSelected() {
                selectorLayout.selectExpenses();
                categoryType = "expenses";

                Fragment fragment = getCurrentFragment();
                if (fragment instanceof ChartGroupFragment) {
                    ((ChartGroupFragment) fragment).selectExpenses();
                }

                FragmentActivity act = getActivity();
                if (act instanceof MainActivity) {
                    ((MainActivity)act).hideShadeMask();
                }
            }
        });

        updatePaddings();
    }

    /**
     * On foldable displays, both sides of the tabs and the child container get the fold margin
     * plus 10 dp. For example, a 24 px margin plus 30 px for 10 dp gives 54 px. Otherwise the tabs
     * keep 10 dp sides and the container gets none, and the bottom tab padding is 10 dp in both
     * cases.
     */
    private void updatePaddings() {
        int padding = DensityUtils.dpToPx(10);
        boolean isFoldAble = AppUtils.isFoldableDisplay(requireActivity());
        if (isFoldAble) {
            int foldPadding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin) + padding;
            tabLayout.setPadding(foldPadding, 0, foldPadding, padding);
            fragmentContainer.setPadding(foldPadding, 0, foldPadding, 0);
            selectorShadeLayout.setShadeLayerPadding(foldPadding);
        } else {
            tabLayout.setPadding(padding, 0, padding, padding);
            fragmentContainer.setPadding(0, 0, 0, 0);
            selectorShadeLayout.setShadeLayerPadding(0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding is recomputed whenever this fragment receives a configuration change.
        updatePaddings();
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * getCurrentFragment must be read before currentTag changes, because it is how the child to
     * hide is found. If tag equals currentTag, the same child is hidden and then shown in one
     * transaction. A reused child gets the current categoryType just before it is shown, and a new
     * child gets it through its factory. commitAllowingStateLoss lets the switch run even after
     * state is saved, but then it may be lost on restore. The visibility hints are set right after
     * the commit, which is not executed at once.
     */
    protected Fragment switchFragment(String tag, FragmentManager fm) {
        final FragmentTransaction transaction = fm.beginTransaction();
        Fragment lastFragment = getCurrentFragment();
        if (lastFragment != null) {
            transaction.hide(lastFragment);
            lastFragment.setUserVisibleHint(false);
        }
        currentTag = tag;
        Fragment foundFragment = fm.findFragmentByTag(tag);
        if (foundFragment == null) {
            foundFragment = createChildFragment(tag);
            transaction.add(R.id.fragment_container, foundFragment, tag).commitAllowingStateLoss();
            foundFragment.setUserVisibleHint(true);
        } else {
            if (foundFragment instanceof ChartGroupFragment) {
                ((ChartGroupFragment)foundFragment).transactionType = categoryType;
            }
            transaction.show(foundFragment).commitAllowingStateLoss();
            foundFragment.setUserVisibleHint(true);
        }

        return foundFragment;
    }

    /**
     * Returns null until a child has been added under currentTag.
     */
    protected Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentByTag(currentTag);
    }

    public String getCurrentTag() {
        return currentTag;
    }

    ExpensesIncomeSelectorShadeLayout selectorShadeLayout;

    /**
     * Lets the host close the shade selector panel. It does not touch MainActivity's mask.
     */
    public void dismissShade() {
        selectorShadeLayout.hideSelector();
    }

    /**
     * By this point onViewCreated has bound all the views. When arguments exist, the tag, type and
     * date come from them, and detail mode hides the header and selector. Without arguments the
     * state comes from preferences, and any exception there is ignored, leaving the defaults. In
     * both cases the child for currentTag is shown last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null ) {
            String tag = getArguments().getString("currentFragmentTag");
            // An absent or empty tag keeps the "week" default.
            if (!TextUtils.isEmpty(tag)) {
                currentTag = tag;
            }

            if (isSubType()) {
                tabHeader.setVisibility(View.GONE);
                selectorLayout.setVisibility(View.GONE);
            }
            categoryType = getCategoryType();
            dateType = getDateType();

            tabLayout.setSelectedDateType(getDateType());
        } else {
            // 获取报表展示的日期和类型信息
            try {
                syncExpensesIncomeState(true);
            } catch (Exception e) {
            }

        }
        showTab(currentTag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is registered from attach until onDestroy, so events can arrive while no
        // view exists. A missing view would then throw inside the handler's try block and be
        // ignored.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyHelper helper) {
        try {
            syncExpensesIncomeState(false);
            showTab(dateType);
        } catch (Exception e) {
        }
    }

    SkThemeImageView pieButton;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewCreated guards pieButton, which is bound only in onViewCreated.
        if (isVisibleToUser && isViewCreated) {
            pieButton.setVisibility(UserManager.isChartPieEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Users who are not VIP get the VIP guide for the pie privilege and nothing opens. VIP
        // users open ChartPieActivity with the header selector's type, the date type, the current
        // tag and the visible child's period bean. That bean is null when the visible child is not
        // a ChartGroupFragment.
        if (v.getId() == R.id.sk_pie) {
            EventTracker.logEventWithLabel(getContext(), "饼图", "点击入口");
            if (!UserManager.isVip()) {
                VipHelper.showVipGuide(
                        getActivity(),
                        getChildFragmentManager(),
                        SharkVipPrivilegeTypeV2.PIE,
                        "VIPexpired_pieChart"
                );
                return;
            }
            Fragment fragment = getCurrentFragment();
            String type = selectorLayout.getType();
            WeekMonthYearBean bean = null;

            if (fragment instanceof ChartGroupFragment) {
                bean = ((ChartGroupFragment) fragment).getCurrentBean();
            }
            ChartPieActivity.start(getActivity(), bean, type, dateType, getCurrentTag());

            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
        }
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        // After a theme change, while the activity is valid, removes any fragment tagged "chart"
        // from the activity's own fragment manager.
        if (isActivityValid()) {
            Fragment pieFragment = getActivity().getSupportFragmentManager().findFragmentByTag("chart");
            if (pieFragment != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(pieFragment).commitAllowingStateLoss();
            }
        }
    }
}
