/*
 * Screen for quickly changing the category of an existing account entry. It starts with the entry
 * and its current category as intent extras and shows expense and income category grids in a
 * tabbed ViewPager. The grid for the current tab is reloaded on resume and on each page change
 * through an AddAccountPresenterImpl, which reports back through onCategoriesLoaded. Picking a
 * category rewrites the entry with the new book and category ids, keeps all its other fields, and
 * closes the screen.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.addaccount.AddAccountPagerAdapter;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenter;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.widget.ClickableTabLayout;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class QuickCategoryEditActivity extends BaseAppJizhangActivity implements AddAccountView {

    /**
     * Assigned in onCreate after the views exist. The first load comes from setCurrentItem firing
     * a page change or from onResume, and both happen after this assignment.
     */
    AddAccountPresenter presenter;

    ViewPager viewPager;
    ClickableTabLayout tabLayout;
    AddAccountPagerAdapter pagerAdapter;

    /**
     * Builds the two pages in a fixed order, expenses at index 0 and income at index 1. onCreate
     * relies on this order when it picks the starting tab. Each page gets its own listeners, and
     * its type and listeners are set before initAdapter is called.
     */
    private List<CategoryGridLayout> createPages() {
        List<CategoryGridLayout> pages = new ArrayList<>();
        CategoryGridLayout expenses = new CategoryGridLayout(this);
        expenses.setType("expenses");
        expenses.setOnCategorySelectedListener(createCategorySelectedListener());
        expenses.setOnCategorySettingListener(createCategorySettingListener());
        expenses.initAdapter();
        pages.add(expenses);

        CategoryGridLayout income = new CategoryGridLayout(this);
        income.setType("income");
        income.setOnCategorySelectedListener(createCategorySelectedListener());
        income.setOnCategorySettingListener(createCategorySettingListener());
        income.initAdapter();
        pages.add(income);
        return pages;
    }

    @NonNull
    private CategoryGridLayout.CategorySelectedListener createCategorySelectedListener() {
        return new CategoryGridLayout.CategorySelectedListener() {
            @Override
            public void onCategorySelected(BookCategoryDetail detail) {
                // Ignores selections that arrive once finish has been called, so a second quick
                // tap cannot send another update.
                if (isFinishing()) {
                    return;
                }
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(5, activity);

                // Only the book id and the category id come from the picked category. Remark,
                // amount, date, client id, server id and asset id are copied unchanged from the
                // entry passed in.
                AccountDetail accountDetail = getDetailExtra();
                presenter.updateAccount(accountDetail.record_id(),
                        detail.book_category().bid(),
                        detail.category().category_id(),
                        accountDetail.remark(),
                        accountDetail.account(),
                        accountDetail.getDate().getTime(),
                        accountDetail.client_id(),
                        accountDetail.server_id(),
                        accountDetail.asset_id());
                // Closes right after requesting the update without waiting for any result, and the
                // overridden finish runs the exit animations.
                finish();
            }
        };
    }

    private void refreshCategories() {
        // Loads the categories for the visible tab's type; the result comes back in
        // onCategoriesLoaded.
        presenter.loadCategories(getCurrentType());
    }

    private String getCurrentType() {
        // The tab index is mapped to a type through the adapter. For example, index 1 is the
        // income page that createPages built second.
        int index = viewPager.getCurrentItem();
        return pagerAdapter.getTypeAt(index);
    }

    private AccountDetail getDetailExtra() {
        // Reads the entry that start stored under the key "detail". Returns null if the screen was
        // opened without it.
        return getIntent().getParcelableExtra("detail");
    }

    @NonNull
    private CategoryGridLayout.CategorySettingListener createCategorySettingListener() {
        return new CategoryGridLayout.CategorySettingListener() {
            @Override
            public void onSettingClick() {
                // Logs an analytics event with a fixed label before the sounds and the navigation.
                EventTracker.logEventWithLabel(activity, "点击设置类别", "记账页");
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(4, activity);
                // Category settings need a signed-in user. Otherwise the login flow is shown and
                // the settings screen is not opened.
                if (UserManager.isLoggedIn()) {
                    // Opens settings on the visible tab's type and passes along the entry's
                    // original category.
                    CategorySettingActivity.startWithCategory(activity, getCurrentType(), getCategoryExtra());
                } else {
                    UserManager.showLogin(activity);
                }
            }
        };
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        // Tab taps play the standard click sound effect.
        tabLayout.setItemClickCallback(dummy -> {
            playSoundEffect(0);
            return null;
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new AddAccountPagerAdapter(createPages());
        viewPager.setAdapter(pagerAdapter);
        // Only page selection is handled: each switch reloads categories for the new tab, because
        // onCategoriesLoaded fills the page at the current index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshCategories();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linked after the adapter is set so the tabs follow the pager's pages.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(4, activity);
                finish();
            }
        });
    }

    /**
     * On foldable displays both sides of the pager get the fold margin. Otherwise the padding is
     * reset to zero, so a later configuration change undoes an earlier one.
     */
    private void updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            viewPager.setPadding(margin, 0, margin, 0);
        } else {
            viewPager.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Both extras are Parcelable. If the category is null, onCreate selects no tab and the pager
     * stays on its first page.
     */
    public static final void start(Context context, AccountDetail detail, Category category) {
        Intent intent = new Intent(context, QuickCategoryEditActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    public Category getCategoryExtra() {
        return (Category) getIntent().getParcelableExtra("category");
    }

    @Override
    public void onCategoriesLoaded(List<BookCategoryDetail> details) {
        pagerAdapter.loadCategories(details, viewPager.getCurrentItem(), false);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, whether from a category pick or cancel, leaves with the same pair of
        // exit animations.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the pager padding, because a configuration change can alter whether the fold
        // margin applies.
        updatePadding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The skin is applied before the layout is inflated and the views are looked up.
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_quick_category);
        initViews();

        BookCategoryDao dao = AccountApp.getDatabase(AccountApp.getInstance()).bookCategoryDao();
        DetailRepository detailDao = AccountApp.getDatabase(AccountApp.getInstance()).detailRepository();
        // Built after initViews but before the tab is chosen, because setCurrentItem can fire
        // onPageSelected, which calls the presenter.
        presenter = new AddAccountPresenterImpl(this, detailDao, dao);

        Category category = getCategoryExtra();
        pagerAdapter.selectCategory(category);
        if (category != null) {
            // An income category opens on the second tab. Any other value, including a null
            // category_type_main, opens on the expense tab.
            if ("income".equals(category.category_type_main())) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

        // Sets the padding for the first layout; onConfigurationChanged keeps it current after
        // that.
        updatePadding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter dispose its subscriptions when the screen is destroyed.
        presenter.releaseObservers(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so category changes made in the settings screen show up on
        // return.
        refreshCategories();
    }
}
