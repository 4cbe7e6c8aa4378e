/*
 * Chart screen with week, month and year tabs and an income or expense selector. Each tab is a
 * child FamilyChartGroupFragment kept in the child fragment manager under its tag; showTab hides
 * the current one and shows or creates the target. Arguments from newInstanceWithArgs switch it
 * into category mode, which hides the selector, shows the category name as title and builds tabs
 * with the category filter. categoryType, dateType and currentFragmentTag are shared by the tab
 * listener, the selector callbacks and showTab. The current tag and date type are saved in
 * onSaveInstanceState and restored in onActivityCreated.
 */
package com.fennovo.jizhang.family.chart;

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
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment;
import com.fennovo.jizhang.module.skin.ThemeApplier;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorLayout;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorShadeLayout;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.WMYTabLayout;

public class FamilyChartFragment extends FamilyAppletBaseFragment implements View.OnClickListener, ThemeApplier {

    WMYTabLayout tabLayout;

    ExpensesIncomeSelectorLayout selectorLayout;

    ExpensesIncomeSelectorShadeLayout selectorShadeLayout;

    View shadeView;

    View containerView;


    View topPaddingView;


    /**
     * Takes "expenses" or "income" from the selector callbacks. showTab copies it into a reused
     * tab fragment so that the tab follows selections made while it was hidden.
     */
    protected String categoryType = "expenses";//收入与支出的标签
    protected String dateType = TAB_WEEK;//周，月，年的标签

    /**
     * Also serves as the child fragment tag, so findCurrentFragment depends on it naming the tab
     * that is actually shown.
     */
    protected String currentFragmentTag = dateType;//当前fragment的tag
    public static boolean sInstanceActive;

    public static String TAB_WEEK = "week";

    public static String TAB_MONTH = "month";

    public static String TAB_YEAR = "year";


    /**
     * Category mode builds the tab with the bean, the category id and the category name. The plain
     * chart builds it only from the tag and the current type fields.
     */
    private Fragment createTabFragment(String tag) {
        if (isSubType()) {
            return createGroupFragment(tag);
        } else {
            return createDefaultGroupFragment(tag);
        }
    }

    private void switchTab(String tag) {
        showTab(tag, getChildFragmentManager());
    }


    private WeekMonthYearBean getBean() {
        if (getArguments() != null) {
            return getArguments().getParcelable("bean");
        }
        return null;
    }

    /**
     * These argument getters return an empty string only when there are no arguments. When
     * arguments exist but a key is missing, they return the Bundle's null.
     */
    private String getCategoryId() {
        if (getArguments() != null) {
            return getArguments().getString("categoryId");
        }
        return "";
    }

    private String getCategoryName() {
        if (getArguments() != null) {
            return getArguments().getString("categoryName");
        }
        return "";
    }

    private String getCategoryType() {
        if (getArguments() != null) {
            return getArguments().getString("category_type");
        }
        return "";
    }

    private String getDateType() {
        if (getArguments() != null) {
            final String type = getArguments().getString("date_type");
            return type;
        }
        return "";
    }

    private Fragment createGroupFragment(String tag) {
        final WeekMonthYearBean bean = getBean();
        return FamilyChartGroupFragment.newInstance(bean, getCategoryType(), dateType, getCategoryId(), tag, isSubType(), getCategoryName());
    }


    private boolean isSubType() {
        if (getArguments() != null) {
            return getArguments().getBoolean("subType");
        }
        return false;
    }

    @Override
    public void applyTheme(@NonNull Resources.Theme theme) {
    }

    public FamilyChartFragment() {

    }

    public static Fragment newInstance() {

        return new FamilyChartFragment();
    }

    public static Fragment newInstanceWithArgs(WeekMonthYearBean bean, String categoryId, String categoryType, String dateType, String currentFragmentTag, String categoryName) {

        FamilyChartFragment fragment = new FamilyChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putString("category_type", categoryType);
        bundle.putString("date_type", dateType);
        bundle.putString("categoryId", categoryId);
        bundle.putString("currentFragmentTag", currentFragmentTag);
        bundle.putString("categoryName", categoryName);
        // The subType flag is what puts the fragment into category mode.
        bundle.putBoolean("subType", true);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Runs after the views are bound and after each configuration change. The base pad is 10dp. On
     * a foldable display the horizontal pad is the sk_fold_margin dimension plus 10dp. For
     * example, a margin of 30px with a 10dp base of 30px gives 60px, applied to the tabs, the
     * container and the shade layer. Otherwise the tabs keep only the 10dp base, and the container
     * and shade layer get none.
     */
    private void updatePaddings() {
        int basePad = DensityUtils.dpToPx(10);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int pad = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin) + basePad;
            tabLayout.setPadding(pad, 0, pad, basePad);
            containerView.setPadding(pad, 0, pad, 0);
            selectorShadeLayout.setShadeLayerPadding(pad);
        } else {
            tabLayout.setPadding(basePad, 0, basePad, basePad);
            containerView.setPadding(0, 0, 0, 0);
            selectorShadeLayout.setShadeLayerPadding(0);

        }
    }

    private Fragment createDefaultGroupFragment(String tag) {
        return FamilyChartGroupFragment.newTagInstance(tag, categoryType, dateType);

    }


    /**
     * The current fragment is looked up before currentFragmentTag changes; reversing the order
     * would hide the target instead of the old tab. commitAllowingStateLoss keeps a switch made
     * after state saving from throwing. The user-visible hint is set by hand so that hidden tabs
     * report themselves as not visible.
     */
    protected Fragment showTab(String tag, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = findCurrentFragment();
        if (current != null) {
            transaction.hide(current);
            current.setUserVisibleHint(false);
        }
        currentFragmentTag = tag;
        Fragment target = fragmentManager.findFragmentByTag(tag);
        // The first visit creates and tags the tab. Later visits reuse the hidden instance, so
        // each tag maps to at most one child fragment.
        if (target == null) {
            target = createTabFragment(tag);
            transaction.add(R.id.fragment_container, target, tag).commitAllowingStateLoss();
            target.setUserVisibleHint(true);
        } else {
            if (target instanceof FamilyChartGroupFragment) {
                ((FamilyChartGroupFragment) target).chartType = categoryType;
            }
            transaction.show(target).commitAllowingStateLoss();
            target.setUserVisibleHint(true);
        }
        return target;

    }

    protected Fragment findCurrentFragment() {
        return getChildFragmentManager().findFragmentByTag(currentFragmentTag);
    }

    /**
     * Later sources override earlier ones: the field defaults first, then the arguments, then the
     * saved state. The tab resolved at the end is shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle("", false);
        // With arguments, the date type and the category type are always replaced, even by null
        // when a key is missing. The tag is replaced only when it is non-empty.
        if (getArguments() != null) {
            String currentFragmentTag = getArguments().getString("currentFragmentTag");
            if (!TextUtils.isEmpty(currentFragmentTag)) {
                this.currentFragmentTag = currentFragmentTag;
            }
            if (isSubType()) {
                setToolbarTitle(getCategoryName(), true);
                selectorLayout.setVisibility(View.GONE);
            }
            categoryType = getCategoryType();
            dateType = getDateType();
            tabLayout.setSelectedDateType(getDateType());
        }
        // After recreation the tab that was shown before is restored.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("currentFragmentTag"))) {
            this.currentFragmentTag = savedInstanceState.getString("currentFragmentTag");
            dateType = savedInstanceState.getString("date_type", dateType);
            tabLayout.setSelectedDateType(dateType);
        }
        switchTab(currentFragmentTag);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stores the two values that onActivityCreated reads back from the saved state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentFragmentTag", currentFragmentTag);
        outState.putString("date_type", dateType);
    }

    /**
     * A tap on the shade closes the selector panel and hides the shade.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shadeView) {
            selectorShadeLayout.hideSelector();
            shadeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePaddings();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_chart, container, false);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstanceActive = false;
    }

    /**
     * The status bar color is applied again whenever this fragment becomes visible, because other
     * screens may change it while it is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(getActivity(), SkinManager.INSTANCE.resolveContextAttr(getActivity(), R.attr.shark_colorPrimary));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Binds views and listeners. updatePaddings runs last because it needs the tabs, the container
     * and the shade layout.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(getActivity(), SkinManager.INSTANCE.resolveContextAttr(getActivity(), R.attr.shark_colorPrimary));
        topPaddingView = view.findViewById(2131297155);
        // Only the top-level chart is padded below the status bar; the category screen has a
        // toolbar above it.
        if (!isSubType())
            topPaddingView.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);
        containerView = view.findViewById(R.id.fragment_container);
        shadeView = view.findViewById(R.id.shadeView);
        shadeView.setOnClickListener(this);
        view.findViewById(2131297496);
        AppBarLayout layout = view.findViewById(R.id.appBarLayout);
        tabLayout = (WMYTabLayout) view.findViewById(2131300464);
        tabLayout.collectTabs();
        tabLayout.selectWeekAndNotify();
        // Each tab id is mapped to a date type, and that date type is shown as a tab. An id not
        // listed leaves dateType unchanged and reshows the same tab.
        tabLayout.setOnDateSelectedListener((res) -> {
            switch (res) {
                case 2131298856:
                    dateType = TAB_MONTH;
                    break;
                case 2131300453:
                    dateType = TAB_WEEK;
                    break;
                case 2131300482:
                    dateType = TAB_YEAR;
                    break;

            }

            switchTab(dateType);
        });
        selectorLayout = (ExpensesIncomeSelectorLayout) view.findViewById(2131297497);
        // The selector toggles the shade panel and keeps the shade view visible for exactly as
        // long as the panel is open.
        selectorLayout.setOnSelectorListener(() -> {
            if (selectorShadeLayout.isPanelShown()) {
                selectorShadeLayout.hideSelector();
                shadeView.setVisibility(View.GONE);
            } else {
                selectorShadeLayout.showSelector();
                shadeView.setVisibility(View.VISIBLE);
            }
        });

        selectorShadeLayout = (ExpensesIncomeSelectorShadeLayout) view.findViewById(2131297498);
        selectorShadeLayout.setShowShadeLayer(false);
        // Selecting income or expenses updates the selector label and the shared categoryType,
        // then tells only the visible tab to redraw. Hidden tabs pick up the new type in showTab.
        selectorShadeLayout.setOnExpensesOrIncomeSelectedListener(new ExpensesIncomeSelectorShadeLayout.OnExpensesOrIncomeSelectedListener() {
            @Override
            public void onIncomeSelected() {
                selectorLayout.selectIncome();
                categoryType = "income";
                Fragment fragment = findCurrentFragment();
                if (fragment instanceof FamilyChartGroupFragment) {
                    ((FamilyChartGroupFragment) fragment).showIncome();
                }
                shadeView.setVisibility(View.GONE);
            }

            @Override
            public void onExpensesSelected() {
                selectorLayout.selectExpenses();
                categoryType = "expenses";
                Fragment fragment = findCurrentFragment();
                if (fragment instanceof FamilyChartGroupFragment) {
                    ((FamilyChartGroupFragment) fragment).showExpenses();
                }
                shadeView.setVisibility(View.GONE);

            }
        });
        updatePaddings();
    }


}
