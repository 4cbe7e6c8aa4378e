/*
 * Lets the user move an existing record to another category by tapping one in an expense grid or
 * an income grid. onCreate builds a two-page ViewPager, with expenses on page 0 and income on page
 * 1, and opens the page that matches the record's current category. onResume and every page change
 * reload that page's categories through LedgerAddAccountViewModel and pass them to the adapter.
 * Tapping a category saves the record with only its category id replaced and closes the screen;
 * the settings entry first requires a login and a VIP check. start supplies both extras, and they
 * are read back from the intent whenever they are needed.
 */
package com.fennovo.jizhang.ledger.addaccount;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.categorysetting.LedgerCategorySettingActivity;
import com.fennovo.jizhang.module.addaccount.AddAccountPagerAdapter;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.widget.ClickableTabLayout;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LedgerQuickCategoryEditActivity extends BaseAppJizhangActivity implements AddAccountView {
    /**
     * The three view fields are assigned in initViews, which onCreate calls before anything reads
     * them.
     */
    AddAccountPagerAdapter pagerAdapter;
    ViewPager viewPager;
    ClickableTabLayout tabLayout;
    /**
     * Created in onCreate after initViews. The page-change listener calls refreshCategories, so
     * this field must be set before onCreate changes the page.
     */
    LedgerAddAccountViewModel viewModel;
    /**
     * Both extras are Parcelable and are read back by getDetailExtra and getCategoryExtra; a null
     * category leaves the pager on its default page.
     */
    public static final void start(Context context, AccountDetail detail, Category category) {
        Intent intent = new Intent(context, LedgerQuickCategoryEditActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    public Category getCategoryExtra() {
        return getIntent().getParcelableExtra("category");
    }

    @Override
    public void onCategoriesLoaded(List<BookCategoryDetail> categoryDetails) {
        // Passes the current page index so the adapter updates the page the user is looking at.
        pagerAdapter.loadCategories(categoryDetails, viewPager.getCurrentItem(), true);
    }

    @Override
    public void finish() {
        // The custom exit transition is applied on every exit: after a save, on cancel and on any
        // other finish.
        super.finish();
        overridePendingTransition(com.fennovo.invoice.helper.R.anim.fade_in,
                com.fennovo.invoice.helper.R.anim.bottom_to_top_out);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the activity handles the configuration change itself; folding or unfolding can
        // change the foldable check, so the padding is recomputed.
        applyPadding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The skin for the current ledger is applied before the layout is inflated.
        SkinManager.INSTANCE.applySkinTheme(LedgerBookManager.INSTANCE.getThemeId(), this, null);
        setContentView(R.layout.activity_ledger_quick_category_edit);
        initViews();
        viewModel = new LedgerAddAccountViewModel(AccountApp.getInstance());
        Category categoryExtra = getCategoryExtra();
        // selectCategory is called even when the extra is null; in that case the page choice below
        // is skipped.
        pagerAdapter.selectCategory(categoryExtra);
        if (categoryExtra != null) {
            // The page indexes follow the order in buildCategoryLayouts. For example, a category
            // whose main type is "income" opens page 1, and any other value opens page 0.
            if ("income".equals(categoryExtra.category_type_main())) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
        applyPadding();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up edits made in LedgerCategorySettingActivity once
        // the user returns.
        refreshCategories();
    }

    private void refreshCategories() {
        // The callback ignores the type it receives and reads the whole list from
        // viewModel.getCategories().
        viewModel.loadCategoriesThen(getCurrentType(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String type) {
                onCategoriesLoaded(viewModel.getCategories());
                return null;
            }
        });
    }

    /**
     * Builds two grids in a fixed order, expenses then income. getCurrentType and the page choice
     * in onCreate both rely on that order, and each grid gets its own listener instances with
     * identical behaviour.
     */
    private List<CategoryGridLayout> buildCategoryLayouts() {
        ArrayList<CategoryGridLayout> layouts = new ArrayList<>();
        CategoryGridLayout expenseView = new CategoryGridLayout(this);
        expenseView.setType("expenses");
        expenseView.setOnCategorySelectedListener(createSelectedListener());
        expenseView.setOnCategorySettingListener(createSettingListener());
        expenseView.initAdapter();
        layouts.add(expenseView);
        CategoryGridLayout incomeView = new CategoryGridLayout(this);
        incomeView.setType("income");
        incomeView.setOnCategorySelectedListener(createSelectedListener());
        incomeView.setOnCategorySettingListener(createSettingListener());
        incomeView.initAdapter();
        layouts.add(incomeView);
        return layouts;
    }

    @NonNull
    private CategoryGridLayout.CategorySelectedListener createSelectedListener() {
        return new CategoryGridLayout.CategorySelectedListener() {
            @Override
            public void onCategorySelected(BookCategoryDetail detail) {
                // Stops a second tap from saving again while the screen is already closing.
                if(isFinishing()) return;
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(5, activity);
                // Only the category id changes. The record id, account, date in milliseconds,
                // client id and server id are copied from the original record, and a null remark
                // is saved as an empty string.
                AccountDetail editedDetail = getDetailExtra();
                viewModel.saveRecord(editedDetail.record_id(), detail.category().category_id(),
                        editedDetail.remark() != null ? editedDetail.remark() : "", editedDetail.account(), editedDetail.getDate().getTime(), editedDetail.client_id(), editedDetail.server_id());
                finish();
            }
        };
    }

    private String getCurrentType() {
        // The result follows the page in view, so it changes whenever the user swipes.
        return pagerAdapter.getTypeAt(viewPager.getCurrentItem());
    }

    private AccountDetail getDetailExtra() {
        return (AccountDetail)getIntent().getParcelableExtra("detail");
    }

    @NonNull
    private CategoryGridLayout.CategorySettingListener createSettingListener() {
        return new CategoryGridLayout.CategorySettingListener() {
            @Override
            public void onSettingClick() {
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(4, activity);
                // A user who is not logged in is sent to login and the settings screen is not
                // opened.
                if (!UserManager.isLoggedIn()) {
                    UserManager.goToLogin(activity);
                    return;
                }
                // The source tag depends on whether the VIP membership has expired; the privilege
                // check that receives it decides whether settings open.
                final String source =  UserManager.isVipExpired() ?  "VIPexpired_CooperationSetting" : "VIPdialog_CooperationSetting";
                if (LedgerBookManager.INSTANCE.checkVipPrivilege(getSupportFragmentManager(), source, SharkVipPrivilegeTypeV2.MULTI_LEDGER)) {
                    // Opens settings for the type in view, together with the record's original
                    // category rather than a newly tapped one.
                    LedgerCategorySettingActivity.startWithTypeAndCategory(activity, getCurrentType(), getCategoryExtra());
                }
            }
        };
    }

    private void initViews() {
        tabLayout = (ClickableTabLayout)findViewById(R.id.typeTabLayout);
        // A tap on a tab only adds a click sound here.
        tabLayout.setItemClickCallback(new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence item) {
                playSoundEffect(0);
                return null;
            }
        });
        viewPager = (ViewPager)findViewById(R.id.pager);
        List<CategoryGridLayout> categoryLayouts = buildCategoryLayouts();
        pagerAdapter = new AddAccountPagerAdapter(categoryLayouts);
        viewPager.setAdapter(pagerAdapter);
        // Each page change reloads categories for the type now shown; this listener is why
        // viewModel must exist before onCreate calls setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                refreshCategories();
            }
        });
        // Linked after setAdapter, so the pager already has its pages when the tabs are set up.
        tabLayout.setupWithViewPager(viewPager);
        // Cancel plays its sounds and leaves without saving.
        findViewById(com.fennovo.invoice.helper.R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(4, activity);
                finish();
            }
        });
    }

    private void applyPadding() {
        // On a foldable display the pager gets equal left and right padding of sk_fold_margin.
        // Otherwise the padding is reset to zero, so an earlier fold margin does not remain after
        // a configuration change.
        if (AppUtils.isFoldableDisplay(this)) {
            int margin = getResources().getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin);
            viewPager.setPadding(margin, 0, margin, 0);
        } else {
            viewPager.setPadding(0, 0, 0, 0);
        }
    }
}
