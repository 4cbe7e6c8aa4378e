/*
 * Full-screen pie chart with week, month and year tabs and an expense/income switch. Each tab has
 * its own ChartGroupFragment, stored under the tab's tag. switchFragment hides the fragment that
 * is shown and then shows or creates the one asked for. The starting date type, category type and
 * tab come from the intent extras written by start(). Saved state can override dateType and the
 * current tab, but not the category type. The first fragment is shown in onStart, after onCreate
 * has set currentFragmentTag. Changing between expense and income updates categoryType, which
 * fragments created later use, and tells the visible fragment.
 */
package com.fennovo.jizhang.module.chart;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorLayout;
import com.fennovo.jizhang.module.subviews.ExpensesIncomeSelectorShadeLayout;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.WMYTabLayout;

public class ChartPieActivity extends BaseSubToolbarActivity {

    WMYTabLayout tabLayout;
    ExpensesIncomeSelectorLayout selectorLayout;
    ExpensesIncomeSelectorShadeLayout shadeLayout;
    View fragmentContainer;
    /**
     * These strings are both date types and fragment tags, so each tab maps to one fragment in the
     * manager.
     */
    public static String WEEK_TAG = "week";
    public static String MONTH_TAG = "month";
    public static String YEAR_TAG = "year";

    /**
     * These defaults are replaced in onCreate by intent and saved-state values.
     */
    protected String dateType = WEEK_TAG;
    protected String categoryType = "expenses";
    protected String currentFragmentTag = dateType;

    /**
     * getStringExtra returns null when the extra is absent, so starts that do not go through
     * start() can give a null tag.
     */
    private String getCurrentFragmentTag() {
        if (null != getIntent()) {
            return getIntent().getStringExtra("currentFragmentTag");
        } else {
            return currentFragmentTag;
        }
    }

    private WeekMonthYearBean getBean() {
        if (null != getIntent()) {
            return getIntent().getParcelableExtra("bean");
        } else {
            return null;
        }
    }

    private String getCategoryType() {
        Intent intent = getIntent();
        if (null != intent) {
            return intent.getStringExtra("categoryType");
        } else {
            return "";
        }
    }

    private String getDateType() {
        Intent intent = getIntent();
        if (null != intent) {
            return intent.getStringExtra("dateType");
        } else {
            return "";
        }
    }

    /**
     * The extra keys here must match the ones the private getters read back.
     */
    public static void start(Context context, WeekMonthYearBean bean, String categoryType, String dateType, String currentFragmentTag) {
        Intent intent = new Intent(context, ChartPieActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("currentFragmentTag", currentFragmentTag);
        intent.putExtra("dateType", dateType);
        context.startActivity(intent);
    }

    /**
     * The fragment is built from the current categoryType and dateType fields. Later changes reach
     * fragments that already exist only through switchFragment or the income/expense listeners.
     */
    private Fragment buildChartFragment(String tag) {
        ChartGroupFragment chartGroupFragment = ChartGroupFragment.newDetailInstance(getBean(), categoryType, dateType,
                "", "", tag, isSubType());
        chartGroupFragment.asPie();
        return chartGroupFragment;
    }

    /**
     * start() does not write "subType", so this is false unless the launching intent adds it some
     * other way.
     */
    private boolean isSubType() {
        if (null != getIntent()) {
            return getIntent().getBooleanExtra("subType", false);
        } else {
            return false;
        }
    }

    private Fragment newFragment(String tag) {
        return buildChartFragment(tag);
    }

    /**
     * 根据给定的tag显示fragment
     *
     * @param tag tag
     */
    private void showFragment(String tag) {
        switchFragment(tag, getSupportFragmentManager());
    }

    /**
     * The old fragment is looked up and hidden before currentFragmentTag changes.
     * getCurrentFragment reads that field, so doing it in the other order would hide the target
     * instead. If the target is new, it is added under its tag so later lookups find it. If it
     * already exists, it is given the current categoryType and shown. The commit is allowed after
     * state has been saved, and in that case the change may be lost.
     */
    protected Fragment switchFragment(String tag, FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
        }
        currentFragmentTag = tag;
        Fragment target = manager.findFragmentByTag(tag);
        if (target == null) {
            target = newFragment(tag);
            transaction.add(R.id.fragment_container, target, tag).commitAllowingStateLoss();
            target.setUserVisibleHint(true);
        } else {
            if (target instanceof ChartGroupFragment) {
                ((ChartGroupFragment) target).transactionType = categoryType;
            }
            transaction.show(target).commitAllowingStateLoss();
            target.setUserVisibleHint(true);
        }
        return target;
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding depends on whether the display is foldable, so it is worked out again when the
        // configuration changes.
        updatePadding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_chart_pie);
        fragmentContainer = findViewById(R.id.fragment_container);
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);

        // The tab selection is set here, before the OnDateSelectedListener below is registered.
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.collectTabs();
        tabLayout.selectWeekAndNotify();
        tabLayout.setSelectedDateType(savedInstanceState != null
                ? savedInstanceState.getString("dateType", getDateType()) : getDateType());
        selectorLayout = findViewById(R.id.aiLayout);
        selectorLayout.setType(getCategoryType());
        shadeLayout = findViewById(R.id.aiShadeLayout);

        tabLayout.setOnDateSelectedListener(new WMYTabLayout.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int id) {
                // Any id other than week, month or year leaves dateType as it was, and that
                // fragment is shown again.
                switch (id) {
                    case R.id.week:
                        dateType = WEEK_TAG;
                        break;
                    case R.id.month:
                        dateType = MONTH_TAG;
                        break;
                    case R.id.year:
                        dateType = YEAR_TAG;
                        break;
                }
                showFragment(dateType);
            }
        });
        selectorLayout.setOnSelectorListener(new ExpensesIncomeSelectorLayout.OnSelectorListener() {
            @Override
            public void onSelectorChanged() {
                // Tapping the selector switches the shade panel between shown and hidden.
                if (shadeLayout.isPanelShown()) {
                    shadeLayout.hideSelector();
                } else {
                    shadeLayout.showSelector();
                }
            }
        });
        shadeLayout.setShowShadeLayer(true);
        shadeLayout.setOnExpensesOrIncomeSelectedListener(new ExpensesIncomeSelectorShadeLayout.OnExpensesOrIncomeSelectedListener() {
            @Override
            public void onIncomeSelected() {
                selectorLayout.selectIncome();
                // categoryType is updated first, so that fragments created later start on income.
                categoryType = "income";
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof ChartGroupFragment) {
                    ((ChartGroupFragment) currentFragment).selectIncome();
                }
            }

            @Override
            public void onExpensesSelected() {
                selectorLayout.selectExpenses();
                categoryType = "expenses";
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof ChartGroupFragment) {
                    ((ChartGroupFragment) currentFragment).selectExpenses();
                }
            }
        });
        // Intent values replace the field defaults. A saved state then wins for dateType and the
        // tab, while categoryType always comes from the intent.
        dateType = getDateType();
        categoryType = getCategoryType();
        currentFragmentTag = getCurrentFragmentTag();
        if (savedInstanceState != null) {
            dateType = savedInstanceState.getString("dateType", dateType);
            currentFragmentTag = savedInstanceState.getString("currentFragmentTag", currentFragmentTag);
        }
        // Any category type other than "expenses", including null, selects income.
        if ("expenses".equals(categoryType)) {
            shadeLayout.selectExpenses();
        } else {
            shadeLayout.selectIncome();
        }
        updatePadding();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start. An existing fragment is found by its tag and shown again, rather
        // than added a second time.
        showFragment(currentFragmentTag);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate.
        outState.putString("dateType", dateType);
        outState.putString("currentFragmentTag", currentFragmentTag);
    }

    /**
     * On foldable displays, the tabs, the container and the shade layer all get the fold margin
     * plus 10dp on each side. On other displays the tabs get 10dp on each side, and the container
     * and shade get none.
     */
    private void updatePadding() {
        int padding10 = DensityUtils.dp2px(10);
        if (AppUtils.isFoldableDisplay(this)) {
            int foldPadding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin) + padding10;
            tabLayout.setPadding(foldPadding, 0, foldPadding, padding10);
            fragmentContainer.setPadding(foldPadding, 0, foldPadding, 0);
            shadeLayout.setShadeLayerPadding(foldPadding);
        } else {
            tabLayout.setPadding(padding10, 0, padding10, padding10);
            fragmentContainer.setPadding(0, 0, 0, 0);
            shadeLayout.setShadeLayerPadding(0);
        }
    }
}
