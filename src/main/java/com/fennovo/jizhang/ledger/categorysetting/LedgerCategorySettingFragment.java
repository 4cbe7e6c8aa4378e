/*
 * Shows the categories of one type, taken from the "type" argument, in a
 * LedgerCategoryDragListLayout, and routes every edit through a CategorySettingPresenter that
 * answers through the CategorySettingView callbacks below. onViewCreated builds the presenter and
 * list; onActivityCreated then registers on EventBus and loads the list; onDestroy unregisters and
 * releases the presenter. This order means both exist before any event handler runs. EventBus
 * messages toggle dragging with the connection, start deletions, insert newly added categories and
 * refresh edited ones. A drag sets hasOrderChanged, which the host activity reads on back to
 * decide whether to save the order.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.datachange.changeout.LedgerDataChangeOutActivity;
import com.fennovo.jizhang.ledger.event.BookCategoryHolder;
import com.fennovo.jizhang.ledger.event.CategoryRecord;
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager;
import com.fennovo.jizhang.module.categorysetting.CategorySettingPresenter;
import com.fennovo.jizhang.module.categorysetting.CategorySettingView;
import com.fennovo.jizhang.module.categorysetting.SkCategoryDeleteDialog;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.NetworkUtils;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LedgerCategorySettingFragment extends BaseAppJizhangFragment implements CategorySettingView {
    /**
     * Created in onViewCreated. Load, delete, reorder and save requests from this fragment all go
     * through it.
     */
    CategorySettingPresenter categoryOperator;
    LedgerCategoryDragListLayout dragListLayout;
    /**
     * Set by the move listener and read through hasChanges. While it is true, the activity saves
     * the order on back instead of leaving.
     */
    boolean hasOrderChanged = false;

    private void reloadCategories() {
        categoryOperator.loadCategories();
    }

    /**
     * Scans the displayed list for a matching category_id. It returns null for an empty id, a null
     * list or no match, and skips null entries and entries without a category.
     */
    private BookCategoryDetail findDetailById(String categoryId) {
        List<BookCategoryDetail> categoryList = dragListLayout.getCategoryList();
        if (!TextUtils.isEmpty(categoryId) && categoryList != null) {
            for (BookCategoryDetail category : categoryList) {
                if (category != null && category.category() != null &&
                    categoryId.equals(category.category().category_id())) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * The type argument decides which list this fragment loads and which typed events it accepts.
     * The activity passes its tag, "income" or "expenses".
     */
    public static LedgerCategorySettingFragment newInstance(String type) {
        LedgerCategorySettingFragment fragment = new LedgerCategorySettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updatePaddingForFold() {
        // On a foldable display, the list gets sk_fold_margin padding on the left and right.
        // Otherwise all padding is cleared, so calling this again after a configuration change
        // removes stale padding.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            dragListLayout.setPadding(padding, 0, padding, 0);
        } else {
            dragListLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void showDeleteFailed() {
        if (getContext() != null) {
            showToast("类别删除失败");
        }
    }

    @Override
    public void openCustomCategoryEdit() {
        String type = getArguments().getString("type");
        LedgerCustomCategoryEditActivity.Launcher.startCreate(getActivity(), type);
    }

    @Override
    public void showDeleteDialog(BookCategoryDetail detail, boolean is_more) {
    }

    @Override
    public void onEmptyCategories() {
        // An empty result only closes the loading dialog; the list keeps what it showed before.
        showLoadingDialog2(false);
    }

    @Override
    public void showToast2(String msg) {
        // A detached fragment, or a null or empty message, produces no toast.
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showCategoryLimitDialog() {
        Context context = getContext();
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setMessage("你添加的自定义类别数量已到上限")
                .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onDragStarted(int fromPosition, int toPosition) {
        dragListLayout.moveToVisibleArea(fromPosition, toPosition);
    }

    @Override
    public void onDragEnded(int fromPosition, int toPosition) {
        dragListLayout.moveToHiddenArea(fromPosition, toPosition);
    }

    /**
     * Called for BookCategoryHolder events of this type. It adds the new category to the list
     * without a full reload.
     */
    public void refreshCategoryItem(BookCategoryDetail detail) {
        dragListLayout.addCategory(detail);
    }

    public void syncCategories() {
        // Pulls categories for the current book, user and book owner with the flag set to true.
        // The callback ignores its Boolean result.
        LedgerSyncManager.INSTANCE.pullCategory(LedgerBookManager.instance.getBookId(),
                UserManager.getUserId(), LedgerBookManager.instance.getOwnerUid(), true, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
    }

    public void refreshByType() {
        // Only "income" loads income categories; "expenses", null or any other type loads
        // expenses.
        if ("income".equals(getArguments().getString("type"))) {
            loadIncomeCategories();
        } else {
            loadExpenseCategories();
        }
    }

    @Override
    public void onCategoryDeleted(BookCategoryDetail bookCategoryDetail) {
        // The two sounds play only while a context is attached, but the item is removed from the
        // list either way.
        if (getContext() != null) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(2, getContext());
        }
        dragListLayout.removeCategory(bookCategoryDetail);
    }

    public void loadExpenseCategories() {
        categoryOperator.loadExpenseCategories();
    }

    @Override
    public void showCategoryList(List<BookCategoryDetail> list) {
        dragListLayout.setCategoryList(list);
    }

    public void loadIncomeCategories() {
        categoryOperator.loadIncomeCategories();
    }

    public boolean hasChanges() {
        return hasOrderChanged;
    }

    @Override
    public void onCategoryMoved(BookCategoryDetail bookCategoryDetail, int fromPosition, int toPosition) {
        dragListLayout.showDeleteDialog(bookCategoryDetail, fromPosition, toPosition);
    }

    public void saveCategoryOrder() {
        // Sends the list in its current order on screen, so the saved order is whatever the drags
        // left in the layout.
        categoryOperator.saveCategoryList(dragListLayout.getCategoryList());
    }

    @Override
    public void onCategoryRestored() {
        dismissLoadingDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here, after onViewCreated has set categoryOperator and dragListLayout, lets
        // every subscriber below use them. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        refreshByType();
        updatePaddingForFold();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePaddingForFold();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(2131493176, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super. onDestroy();
        // Unregistering comes before release, so no event reaches the presenter once it has been
        // released.
        EventBus.getDefault().unregister(this);
        categoryOperator.release(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValue intValue) {
        // Dragging is allowed in every state except NetworkUtils.TYPE_NONE, matching the check
        // made when the view is set up.
        if (NetworkUtils.TYPE_NONE == intValue.value) {
            if (dragListLayout != null) {
                dragListLayout.setCanDrag(false);
            }
        } else {
            if (dragListLayout != null) {
                dragListLayout.setCanDrag(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryRecord categoryRecord) {
        String type = getArguments().getString("type");
        // Events for the other type, and all events while the type argument is null, are dropped.
        // The comparison ignores case.
        if(type == null || !type.equalsIgnoreCase(categoryRecord.getType())) {
            return;
        }
        // The record's note holds the category id to look up. An id that is not in the displayed
        // list ends handling.
        BookCategoryDetail temp = findDetailById(categoryRecord.getNote());
        if (temp == null) {
            return;
        } else {
            // isEnabled selects the one-argument delete, after notifying the activity. Otherwise
            // delete also receives the record's count and order.
            if (categoryRecord.isEnabled()) {
                FragmentActivity activity = getActivity();
                if (activity instanceof LedgerCategorySettingActivity) {
                    ((LedgerCategorySettingActivity)activity).onCategorySelected(temp.category());
                }
                categoryOperator.delete(temp);
            } else {
                categoryOperator.delete(temp, categoryRecord.getCount(), categoryRecord.getOrder());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookCategoryHolder bookCategoryHolder) {
        String type = getArguments().getString("type");
        // LedgerCategoryPresenter posts this with the category type as remark. Only the fragment
        // whose type matches, ignoring case, adds the item.
        if(type == null || !type.equalsIgnoreCase(bookCategoryHolder.remark)) {
            return;
        }
        refreshCategoryItem(bookCategoryHolder.detail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryHolder categoryHolder) {
        // No type filter here. A holder without a detail reloads this fragment's whole list; one
        // with a detail updates that item in place.
        if (categoryHolder.getDetail() == null) {
            refreshByType();
        } else {
            dragListLayout.updateCategory(categoryHolder.getDetail());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ledger package's CategorySettingPresenter, given this fragment as both arguments. It
        // must exist before onActivityCreated calls refreshByType.
        categoryOperator = new com.fennovo.jizhang.ledger.categorysetting.CategorySettingPresenter(this, this);
        // Set up retry button
        TextView _tv = view.findViewById(R.id.loadTips);
        _tv.setText(R.string.add_category);
        // Tapping the tip view asks the presenter to load the categories again.
        _tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LedgerCategorySettingFragment.this.reloadCategories();
            }
        });
        dragListLayout = view.findViewById(R.id.categoryList);
        dragListLayout.setupList();
        // Sets the first drag state from the current connection; later changes arrive as IntValue
        // events.
        if (NetworkUtils.isNetworkUnavailable(getContext2())) {
            dragListLayout.setCanDrag(false);
        } else {
            dragListLayout.setCanDrag(true);
        }
        // Any completed move marks the order as changed. Saving is left to saveCategoryOrder,
        // which the activity calls on back.
        dragListLayout.setOnMoveListener((pair, pair2) -> {
            LedgerCategorySettingFragment.this.hasOrderChanged = true;
            List<BookCategoryDetail> list = new ArrayList<>();
            list.add(pair.detail);
            list.add(pair2.detail);
        });
        
        // Set click listeners for category interactions
        dragListLayout.setOnCategoryOperateListener(new LedgerCategoryDragListLayout.OnCategoryOperateListener() {
            @Override
            public void onEditCategory(BookCategoryDetail category) {
                String type = getArguments().getString("type");
                LedgerCustomCategoryEditActivity.Launcher.startEdit(getActivity(), type, category.category());
                EventTracker.logEventValue("multiAccountBook_category_edit", "类别设置页_点击编辑类别按钮");
            }

            @Override
            public void onCategoryUpdated(BookCategoryDetail category) {
                FragmentActivity activity = getActivity();
                if (activity instanceof LedgerCategorySettingActivity) {
                    ((LedgerCategorySettingActivity)activity).onCategorySelected(category.category());
                }
            }

            @Override
            public void onCustomCategoryClick(BookCategoryDetail category) {
                // Only custom categories are passed to deleteCustomCategory; taps on other
                // categories do nothing.
                if (category.category().isCustomCategory()) {
                    categoryOperator.deleteCustomCategory(category);
                }
            }

            @Override
            public void onHideCategory(BookCategoryDetail detail, int fromPostion, int toPositon) {
                // Hiding maps to changeCategoryOrder and showing maps to moveCategory, each with
                // the item and its from and to positions.
                categoryOperator.changeCategoryOrder(detail, fromPostion, toPositon);
            }

            @Override
            public void onShowCategory(BookCategoryDetail detail, int fromPostion, int toPositon) {
                categoryOperator.moveCategory(detail, fromPostion, toPositon);
            }

            @Override
            public void onCategoryMoved(BookCategoryDetail detail, List<BookCategoryDetail> arrayList){}
        });
    }

    @Override
    public void onCategoryCleared(BookCategoryDetail category) {
        // The tip warns that deleting a category also deletes its records. Keep opens
        // LedgerDataChangeOutActivity with the category's id, type and name. Delete opens
        // LedgerCategoryAccountDetailActivity for the same category with the fixed values 0, 0 and
        // true.
        SkCategoryDeleteDialog deleteDialog = new SkCategoryDeleteDialog();
        deleteDialog.setTip("删除类别会同时删除该类别下的所有记账");
        deleteDialog.setListener(new SkCategoryDeleteDialog.DeleteDialogListener() {
            @Override
            public void onKeep() {
                LedgerDataChangeOutActivity.Companion.start(getActivity(),
                        category.category().category_id(),
                        category.category().getCategoryType(),
                        category.category().category_name());
            }

            @Override
            public void onDelete() {
                LedgerCategoryAccountDetailActivity.Launcher.launch(getContext(),
                        category.category().getCategoryType(),
                        category.category().category_id(),
                        category.category().category_name(),
                        0, 0, true);
            }
        });
        deleteDialog.show(getChildFragmentManager(), "category_delete_dialog");
    }

    @Override
    public void showVipGuide() {

    }
}
