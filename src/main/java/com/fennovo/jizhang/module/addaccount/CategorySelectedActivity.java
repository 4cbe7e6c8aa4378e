/*
 * Lets the user pick a category from two tab pages, expenses and income, and returns it to the
 * caller as a result. The activity builds its presenter directly from the app database. It reloads
 * categories for the visible page on every onStart and every page change, and the presenter's
 * callback fills the page at the current pager position. Picking a category sets RESULT_OK with
 * the category extra and finishes. The cancel button finishes without setting a result. The
 * setting button opens category settings for the current type, or starts login first.
 */
package com.fennovo.jizhang.module.addaccount;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;
import com.fennovo.jizhang.module.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectedActivity extends BaseAppJizhangActivity implements
        AddAccountView {
    TabLayout tabLayout;
    ViewPager viewPager;
    AddAccountPagerAdapter pagerAdapter;

    AddAccountPresenter presenter;

    /**
     * Opens the picker for a result with request code 123, which the caller must match in
     * onActivityResult. category may be null, in which case nothing is preselected.
     */
    public static void start(Activity context, Category category) {
        Intent intent = new Intent(context, CategorySelectedActivity.class);
        intent.putExtra("category", category);
        context.startActivityForResult(intent, 123);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_category_selected);

        // updatePadding must come after initViews because it uses viewPager, which initViews
        // binds.
        initPresenter();
        initViews();
        updatePadding();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start means changes made in the category settings screen appear when
        // the user comes back.
        loadCategories();
    }

    private void initPresenter() {
        BookCategoryDao categoryDao = AccountApp.getDatabase(AccountApp.getInstance()).bookCategoryDao();
        DetailRepository detailRepository = AccountApp.getDatabase(AccountApp.getInstance()).detailRepository();
        presenter = new AddAccountPresenterImpl(this, detailRepository, categoryDao);
    }


    private void initViews() {

        tabLayout = findViewById(R.id.layout_tab);
        viewPager = findViewById(R.id.view_pager);

        pagerAdapter = new AddAccountPagerAdapter(createPages());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onTabChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // setupWithViewPager builds the tabs from getPageTitle, which is each page's
        // getTypeShow().
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.cancelBtn).setOnClickListener(view -> {
            playSoundEffect(0);
            finishSelection();
        });

        // The preselected category picks the starting tab: a main type of "income" opens page 1
        // and anything else opens page 0, matching the page order in createPages.
        Category selected = getSelectedCategory();
        if (selected != null) {
            pagerAdapter.selectCategory(selected);

            if ("income".equals(selected.category_type_main())) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

    }

    private void updatePadding() {
        boolean isFoldable = AppUtils.isFoldableDisplay(this);
        if(isFoldable) {
            // On foldable displays the pager gets horizontal padding from sk_fold_margin.
            // Otherwise the padding is reset to zero, so a configuration change away from the
            // folded state removes it.
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            viewPager.setPadding(padding, 0, padding, 0);
        }else {
            viewPager.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    protected void onTabChanged() {
        loadCategories();
    }

    public Category getSelectedCategory() {
        return getIntent().getParcelableExtra("category");
    }

    protected void loadCategories() {
        presenter.loadCategories(getCurrentType());
    }

    private String getCurrentType() {
        return pagerAdapter.getTypeAt(viewPager.getCurrentItem());
    }

    /**
     * The order here fixes the positions, expenses at 0 and income at 1, which initViews relies on
     * when choosing the starting tab. Each page gets its own listener instances.
     */
    protected List<CategoryGridLayout> createPages() {
        List<CategoryGridLayout> data = new ArrayList<>();
        CategoryGridLayout expenses = new CategoryGridLayout(this);
        expenses.setType("expenses");
        expenses.setOnCategorySelectedListener(createCategorySelectedListener());
        expenses.setOnCategorySettingListener(createSettingListener());
        expenses.initAdapter();
        data.add(expenses);
        CategoryGridLayout income = new CategoryGridLayout(this);
        income.setType("income");
        income.setOnCategorySelectedListener(createCategorySelectedListener());
        income.setOnCategorySettingListener(createSettingListener());
        income.initAdapter();
        data.add(income);
        return data;
    }

    @NonNull
    protected CategoryGridLayout.CategorySelectedListener createCategorySelectedListener() {
        return category -> {
            playSoundEffect(0);
            playSoundEffect(5);
            // The chosen detail's Category goes back under the same "category" extra key used for
            // the input.
            Category detail = category.category();
            Intent intent = new Intent();
            intent.putExtra("category", detail);
            setResult(RESULT_OK, intent);
            finishSelection();
        };
    }

    @NonNull
    protected CategoryGridLayout.CategorySettingListener createSettingListener() {
        return () -> {
            EventTracker.logEventWithLabel(AccountApp.getInstance().getApplicationContext(),
                    "点击设置类别", "记账页");
            playSoundEffect(0);
            playSoundEffect(4);
            // Settings require a logged-in user. Otherwise login starts and the settings screen
            // does not open.
            if (!UserManager.isLoggedIn()) {
                UserManager.startLogin(this);
                return;
            }
            CategorySettingActivity.startWithType(this, getCurrentType());
        };
    }

    protected void finishSelection() {
        playSoundEffect(4);
        finish();
    }


    @Override
    public void onCategoriesLoaded(List<BookCategoryDetail> categories) {
        pagerAdapter.loadCategories(categories, viewPager.getCurrentItem(), false);
    }
}
