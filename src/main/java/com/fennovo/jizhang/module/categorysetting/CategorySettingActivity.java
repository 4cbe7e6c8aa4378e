/*
 * Category settings screen with an expenses tab and an income tab, each a CategorySettingFragment
 * found by the tag "expenses" or "income" and shown through switchFragment. The static starters
 * fill Intent extras: category_type picks the first tab, selectedCategory lets
 * markSelectedCategory set hasSelection, and isSapp changes where back leads. onPause saves
 * whichever tab's category order changed. Pressing back with a selection closes the screen and
 * either posts a ConstantHolder event or opens the main screen.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarFragmentActivity;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.event.ConstantHolder;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout;
import com.fennovo.jizhang.route.UriRouter;

import org.greenrobot.eventbus.EventBus;

public class CategorySettingActivity extends BaseSubToolbarFragmentActivity {

    CategorySelectorLayout selectorLayout;

    boolean hasSelection = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, CategorySettingActivity.class);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, CategorySettingActivity.class);
        intent.putExtra("category_type", type);
        context.startActivity(intent);
    }

    public static void startWithCategory(Context context, String type, Category category) {
        Intent intent = new Intent(context, CategorySettingActivity.class);
        intent.putExtra("category_type", type);
        intent.putExtra("selectedCategory", category);
        context.startActivity(intent);
    }

    public static void startWithBackOption(Context context, String categoryType, boolean isNeedBack) {
        Intent intent = new Intent(context, CategorySettingActivity.class);
        intent.putExtra("category_type", categoryType);
        intent.putExtra("isNeedBack", isNeedBack);
        context.startActivity(intent);

    }

    public static void startForSapp(Context context, String type, Category category, boolean isSapp) {
        Intent intent = new Intent(context, CategorySettingActivity.class);
        intent.putExtra("category_type", type);
        intent.putExtra("selectedCategory", category);
        intent.putExtra("isSapp", isSapp);
        context.startActivity(intent);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected Fragment createFragment(String selectedValue) {
        if ("income".equals(selectedValue)) {
            return CategorySettingFragment.newInstance(selectedValue);
        } else {
            return CategorySettingFragment.newInstance(selectedValue);
        }
    }

    /**
     * Sets the flag only when the given category equals the selectedCategory extra; a missing
     * extra or a different category leaves hasSelection as it was, and nothing here sets it back
     * to false.
     */
    public void markSelectedCategory(Category category) {
        Category oldCategory = getIntent().getParcelableExtra("selectedCategory");
        if (oldCategory != null && oldCategory.equals(category)) {
            hasSelection = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 500 returning RESULT_OK also closes this screen; other results are
        // ignored.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With a selection, the screen finishes and then, for an isSapp launch, posts
        // ConstantHolder instead of opening the main screen; without a selection the normal back
        // handling runs.
        if (hasSelection) {
            finish();
            if (getIntent().getBooleanExtra("isSapp", false)) {
                EventBus.getDefault().post(new ConstantHolder());
            } else {
                UriRouter.openMain(this);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_category_setting);
        setTitleText(getString(R.string.title_category_setting));
        selectorLayout = (CategorySelectorLayout) findViewById(R.id.category_tab);
        selectorLayout.setOnCategorySelectorListener(new CategorySelectorLayout.CategorySelectorListener() {
            @Override
            public void onExpensesSelected() {
                CategorySettingActivity.this.switchFragment("expenses");
            }

            @Override
            public void onIncomeSelected() {
                CategorySettingActivity.this.switchFragment("income");
            }
        });

        // Any category_type other than "income", including a missing one, opens the expenses tab.
        if ("income".equals(getIntent().getStringExtra("category_type"))) {
            switchFragment("income");
            selectorLayout.selectIncome();
        } else {
            switchFragment("expenses");
            selectorLayout.selectExpenses();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A tab that was never opened has no fragment under its tag and counts as unchanged.
        CategorySettingFragment incomeFragment = (CategorySettingFragment) getSupportFragmentManager().findFragmentByTag(
                "income");

        CategorySettingFragment expensesFragment = (CategorySettingFragment) getSupportFragmentManager().findFragmentByTag(
                "expenses");
        boolean incomeIsChanged = false;
        boolean expensesIsChanged = false;
        if (incomeFragment != null) {
            incomeIsChanged = incomeFragment.isChanged();
        }
        if (expensesFragment != null) {
            expensesIsChanged = expensesFragment.isChanged();
        }
        // Save changed orders; without changes only the expenses list syncs
        if (incomeIsChanged || expensesIsChanged) {
            if (incomeIsChanged) {
                incomeFragment.syncCategoryOrder();
            }
            if (expensesIsChanged) {
                expensesFragment.syncCategoryOrder();
            }
        } else {
            if (expensesFragment != null) {
                expensesFragment.startSync();
            }
        }

    }

    @Override
    public void lockScreen() {
        LockUtil.checkLockAndNavigate(this, true);
    }
}
