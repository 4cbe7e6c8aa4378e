/*
 * Shows the account records of one category in a list and lets the user delete that category.
 * start() packs the category fields into the Intent; onCreate reads them back, creates the
 * presenter and builds the list, and onStart asks the presenter for data. The presenter answers
 * through two callbacks: showSearchResults appends rows, while showAccounts replaces them and
 * toggles the empty view. Deleting only posts a CategoryUpdateEvent with the stored fields and
 * closes the screen. List padding follows the foldable-display check and is recomputed on
 * configuration changes.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.module.detail.AccountDetailAdapter;
import com.fennovo.jizhang.module.skin.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryAccountDetailActivity extends BaseSubToolbarActivity implements CategoryAccountView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AccountDetailAdapter adapter;
    private CategoryAccountPresenter presenter;

    private View emptyView;

    private String categoryId;
    private String categoryType;
    private int fromPos;
    private int toPos;
    private boolean custom;


    /**
     * Runs on every onStart, so coming back to this screen queries again; a null or empty id skips
     * the presenter call and leaves the list as it was.
     */
    private void queryDetails() {
        if (!TextUtils.isEmpty(categoryId)) {
            presenter.query(categoryId);
        }
    }

    /**
     * Foldable displays get equal left and right padding of sk_fold_margin, and other displays are
     * set back to zero, so padding from an earlier fold state does not linger after a
     * configuration change.
     */
    private void updateListPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int w = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            recyclerView.setPadding(w, 0, w, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * These extra keys must match the ones onCreate reads; fromPos, toPos and custom are not used
     * for display and are only copied into the delete event.
     */
    public static void start(Context context, String categoryType, String categoryId, String categoryName, int fromPos, int toPos, boolean custom) {
        Intent intent = new Intent(context, CategoryAccountDetailActivity.class);
        intent.putExtra("category_type", categoryType);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("from_pos", fromPos);
        intent.putExtra("to_pos", toPos);
        intent.putExtra("custom", custom);
        context.startActivity(intent);
    }

    @Override
    public void showSearchResults(List<AccountDetailAndTotalByDay> detailByDays) {
        // The load-more spinner is stopped first, even when nothing comes back; null or empty
        // results leave the rows and the empty view untouched.
        refreshLayout.finishLoadMore();
        if (detailByDays != null && !detailByDays.isEmpty()) {
            adapter.addItems(detailByDays);
        }
    }

    public void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.emptyView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pulling up to load more calls loadAccounts again with the same category id.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            reloadData();
        });
        // This screen deletes nothing itself: confirming posts the event built from categoryType,
        // fromPos, toPos, categoryId and custom, then finishes, and whatever subscribes to the
        // event does the rest.
        findViewById(R.id.delButton).setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("删除后不可恢复，确定删除类别和记账？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        EventBus.getDefault().post(new CategoryUpdateEvent(categoryType, fromPos, toPos, categoryId, custom));
                        finish();
                        Analytics.onEventLabel(AccountApp.getInstance().getApplicationContext(), "delCategory", "点击二次弹窗确定删除");
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();

            // This event is logged as soon as the dialog is shown, before the user picks a button,
            // so it counts taps on the delete button rather than confirmations.
            Analytics.onEventLabel(AccountApp.getInstance().getApplicationContext(), "delCategory", "点击全部删除");


        });

    }

    public void initAdapter() {
        adapter = new AccountDetailAdapter(this);
        // Rows are display-only here, and each shows its full date, since the records of one
        // category can span many days.
        adapter.setInteractive(false);
        adapter.setShowFullDate(true);
        recyclerView.setAdapter(adapter);

    }

    public void reloadData() {
        presenter.loadAccounts(categoryId);
    }


    @Override
    public void showAccounts(List<AccountDetailAndTotalByDay> detailByDays) {
        refreshLayout.finishLoadMore();
        if (detailByDays == null || detailByDays.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.setItems(detailByDays);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateListPadding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the skin is applied before the layout is inflated, the presenter exists
        // before onStart queries, and initViews must run before initAdapter and updateListPadding
        // because both use recyclerView.
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_category_account_detail);

        categoryType = getIntent().getStringExtra("category_type");
        categoryId = getIntent().getStringExtra("category_id");
        String categoryName = getIntent().getStringExtra("category_name");
        // Missing position extras fall back to 0, and a missing custom flag falls back to false,
        // so those are the values the delete event carries.
        fromPos = getIntent().getIntExtra("from_pos", 0);
        toPos = getIntent().getIntExtra("to_pos", 0);
        custom = getIntent().getBooleanExtra("custom", false);
        setToolbarTitle(categoryName);

        presenter = new CategoryAccountPresenterImpl(this);


        initViews();

        initAdapter();

        updateListPadding();



    }


    @Override
    protected void onStart() {
        super.onStart();
        queryDetails();
    }
}
