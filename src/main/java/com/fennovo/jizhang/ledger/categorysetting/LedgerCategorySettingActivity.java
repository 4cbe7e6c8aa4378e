/*
 * Hosts one settings fragment per category type, tagged "income" and "expenses", in one container,
 * and switches between them when the CategorySelectorLayout reports a choice. An optional
 * "category_type" extra picks the first tab and hides the menu layout. The tag of the visible
 * fragment is kept in currentFragmentTag and saved across recreation. A network-warning view
 * follows the connection state at start and on IntValue events. On back, both fragments are asked
 * whether their order changed, and the screen either saves that order or pulls categories before
 * leaving.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.module.net.NetWorkWarningActivity;
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout;
import com.fennovo.jizhang.utils.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LedgerCategorySettingActivity extends LedgerAppletBaseTitleActivity {

    protected String currentFragmentTag; // 记录当前显示的fragment tag
    CategorySelectorLayout categorySelector;
    /**
     * Same instance as getSupportFragmentManager(). It is set at the start of onCreate, before any
     * switchFragment call uses it.
     */
    protected FragmentManager fragmentManager;
    Activity activity;
    View networkWarningView;

    public static void startLedgerCategorySetting(Context context) {
        context.startActivity(new Intent(context, LedgerCategorySettingActivity.class));
    }

    /**
     * onCreate reads the type back. "income" opens the income tab, any other value opens expenses,
     * and any non-null value hides the menu layout.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, LedgerCategorySettingActivity.class);
        intent.putExtra("category_type", type);
        context.startActivity(intent);
    }

    /**
     * The category is also stored as a parcelable extra, which onCategorySelected reads back.
     */
    public static void startWithTypeAndCategory(Context context, String type, Category category) {
        Intent intent = new Intent(context, LedgerCategorySettingActivity.class);
        intent.putExtra("category_type", type);
        intent.putExtra("selectedCategory", category);
        context.startActivity(intent);
    }

    // 切换到指定的fragment
    protected void switchFragment(String tag) {
        // This check also covers recreation: the tag restored in onCreate equals the requested
        // one, so the call returns and the restored fragments are left as they are.
        if (currentFragmentTag != null && currentFragmentTag.equals(tag)) {
            return; // 当前已经显示该fragment，无需切换
        }

        // Hide, add and show all go into one transaction, so the old fragment is hidden and the
        // new one shown in the same commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        
        // 隐藏当前显示的fragment
        Fragment currentFragment = findCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
        }

        // The tag changes before the lookup and commit, so from here on findCurrentFragment refers
        // to the new fragment.
        currentFragmentTag = tag;
        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
        
        if (targetFragment == null) {
            // 如果目标fragment不存在，创建并添加
            targetFragment = createFragment(tag);
            // commitAllowingStateLoss lets the switch run even after state has been saved; the
            // change is then not part of that saved state.
            transaction.add(getFragmentContainerId(), targetFragment, tag)
                       .commitAllowingStateLoss();
            targetFragment.setUserVisibleHint(true);
        } else {
            // 如果目标fragment已存在，直接显示
            transaction.show(targetFragment)
                       .commitAllowingStateLoss();
            targetFragment.setUserVisibleHint(true);
        }
    }

    // 查找当前显示的fragment
    Fragment findCurrentFragment() {
        // Returns null while no tag is set, as on first creation, so switchFragment skips the hide
        // step.
        return getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
    }

    // 获取fragment容器ID
    int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    // 创建指定类型的fragment
    Fragment createFragment(String tag) {
        if ("income".equals(tag)) {
            return LedgerCategorySettingFragment.newInstance(tag);
        } else {
            return LedgerCategorySettingFragment.newInstance(tag);
        }
    }

    /**
     * Compares the given category with the one passed in the launch intent.
     */
    public void onCategorySelected(Category category) {
        // Get the current selected category from Intent extra if any
        Category currentSelected = (Category) getIntent().getParcelableExtra("selectedCategory");
        if (currentSelected != null && currentSelected.equals(category)) {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when an activity started with request code 500 returns RESULT_OK.
        // Other results only go to super.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        boolean incomeChange = false;
        boolean expenseChange = false;
        LedgerCategorySettingFragment income = (LedgerCategorySettingFragment) getSupportFragmentManager().findFragmentByTag("income");
        if (income != null) {
            incomeChange = income.hasChanges();
        }
        LedgerCategorySettingFragment expense = (LedgerCategorySettingFragment) getSupportFragmentManager().findFragmentByTag("expenses");
        if (expense != null) {
            expenseChange = expense.hasChanges();
        }
        // While either fragment reports a reordered list, back only saves that order and the
        // screen stays open. The null checks above ensure income or expense is non-null whenever
        // its flag is true.
        if (incomeChange || expenseChange) {
            if (incomeChange) {
                income.saveCategoryOrder();
            }
            if (expenseChange) {
                expense.saveCategoryOrder();
            }
            return;
        } else if (expense != null) {
            expense.syncCategories();
            super.onBackPressedSupport();
        } else if (income != null) {
            income.syncCategories();
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back so that switchFragment knows which fragment is already shown
        // after recreation.
        outState.putString("currentFragmentTag", currentFragmentTag);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        
        // 初始化FragmentManager
        fragmentManager = getSupportFragmentManager();
        
        // 恢复之前的fragment状态
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString("currentFragmentTag");
        }
        
        setContentView(2131493162);
        // 初始化Toolbar
        initToolbar();
        setToolbarTitle(getString(R.string.category_setting), true);
        
        String type = getIntent().getStringExtra("category_type");
        
        // Only an explicit launch type hides the menu layout; startLedgerCategorySetting leaves it
        // visible.
        if (type != null) {
            findViewById(R.id.sappMenuLayout).setVisibility(View.GONE);
        }
        networkWarningView = findViewById(R.id.networkWarning);
        // This sets the banner's first state; later changes come from onMessageEvent. Tapping the
        // banner opens NetWorkWarningActivity with the current book's theme id.
        if (NetworkUtils.isNetworkUnavailable(this)) {
            networkWarningView.setVisibility(View.VISIBLE);
            networkWarningView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetWorkWarningActivity.start(activity, LedgerBookManager.instance.getThemeId());
                }
            });
        } else {
            networkWarningView.setVisibility(View.GONE);
        }
        categorySelector = findViewById(R.id.categorySelector);
        // Registered before the first switchFragment and select calls below. Each choice maps to a
        // fixed tag that createFragment and the back handler also use.
        categorySelector.setOnCategorySelectorListener(new CategorySelectorLayout.CategorySelectorListener() {
            @Override
            public void onExpensesSelected() {
                switchFragment("expenses");
            }

            @Override
            public void onIncomeSelected() {
                switchFragment("income");
            }
        });
        // Null or unknown types fall back to the expense tab. The selector is set after the switch
        // so that it matches the shown fragment.
        if ("income".equals(type)) {
            switchFragment("income");
            categorySelector.selectIncome();
        } else {
            switchFragment("expenses");
            categorySelector.selectExpenses();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValue event) {
        // Any value other than NetworkUtils.TYPE_NONE counts as connected and hides the banner.
        // The null checks cover the view not yet being found.
        if (NetworkUtils.TYPE_NONE == event.value) {
            if (networkWarningView != null) {
                networkWarningView.setVisibility(View.VISIBLE);
            }
        } else {
            if (networkWarningView != null) {  
                networkWarningView.setVisibility(View.GONE);
            }
        }
    }
}
