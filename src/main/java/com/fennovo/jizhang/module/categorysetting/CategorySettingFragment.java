/*
 * Shows one type of category in a draggable list and passes the user's edits to an injected
 * CategorySettingPresenter. The type comes from the arguments set by newInstance: "income" loads
 * income categories and any other value loads expense ones. onAttach injects the presenter,
 * onActivityCreated registers with EventBus and loads the list, and onDestroy unregisters and
 * releases the presenter. EventBus events add a new category, reload the list, or delete or move
 * an item. All of them except the reload are filtered by type.
 */
package com.fennovo.jizhang.module.categorysetting;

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
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.event.CategoryDetailHolder;
import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity;
import com.fennovo.jizhang.module.subviews.category.CategoryDragListLayout;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.sync2.CategorySyncHelper;
import com.fennovo.jizhang.sync2.SyncManager;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategorySettingFragment extends BaseAppJizhangFragment implements CategorySettingView {

    /**
     * Assigned in onViewCreated, so methods that touch the list work only after the view exists.
     */
    CategoryDragListLayout categoryDragList;
    /**
     * Assigned by CategorySettingFragmentInjector during onAttach. It stays package-visible so the
     * injector can set it.
     */
    CategorySettingPresenter presenter;
    /**
     * Becomes true on the first drag move, and nothing in this class resets it; read through
     * isChanged.
     */
    boolean changed=false;
    /**
     * Used by the error view's reload button. It calls loadCategories rather than the
     * type-specific loaders that showCategories uses.
     */
    private void reloadCategories() {
        presenter.loadCategories();
    }

    /**
     * Returns the first custom category whose id equals the given one. It returns null for an
     * empty id, a null list or no match, and skips null entries and entries without a category.
     */
    private BookCategoryDetail findCustomCategory(String category) {
        List<BookCategoryDetail> categoryList = categoryDragList.getCategoryList();
        if (TextUtils.isEmpty(category) || categoryList == null) {
            return null;
        }
        for (BookCategoryDetail categoryDetail : categoryList) {
            if (categoryDetail == null || categoryDetail.category() == null) {
                continue;
            }
            if (categoryDetail.category().isCustomCategory() &&
                    category.equals(categoryDetail.category().category_id())) {
                return categoryDetail;
            }
        }
        return null;
    }

    /**
     * Runs from onAttach, which the framework calls before onActivityCreated, so presenter is set
     * before showCategories first uses it.
     */
    private void injectDependencies() {
        BookCategoryDao categoryDao = AccountApp.getDatabase(AccountApp.getInstance()).getBookCategoryDao();
        CategorySettingComponent settingComponent = CategorySettingComponentImpl
                .builder()
                .setCategoryModule(new CategorySettingModule(this, categoryDao))
                .build();
        settingComponent.inject(this);
    }


    /**
     * Stores the type under the "type" key that every later lookup in this fragment reads.
     */
    public static CategorySettingFragment newInstance(String type) {
        CategorySettingFragment fragment = new CategorySettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies the fold margin on both sides on foldable displays and clears the padding otherwise.
     * onConfigurationChanged calls it again, so the padding follows configuration changes.
     */
    private void updateListPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            final int foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            categoryDragList.setPadding(foldMargin, 0, foldMargin, 0);
        } else {
            categoryDragList.setPadding(0, 0, 0, 0);
        }
    }
    
    @Override
    public void showDeleteFailed(){
        // Skipped when the fragment has no context, for example when it is detached.
        if (getContext() == null) {
            return;
        }
        showToast("类别删除失败");
    }

    @Override
    public void openCustomCategoryEdit() {
        final String type = getArguments().getString("type");
        CustomCategoryEditActivity.Launcher.start(getActivity(), type);
    }

    @Override
    public void showDeleteDialog(BookCategoryDetail detail, boolean is_more) {
        String defaultMessage = getResources().getString(R.string.sk_delete_category_tip);
        // is_more selects the assets wording; otherwise the default delete tip is shown.
        String message = is_more ? getResources().getString(R.string.sk_delete_category_assets_tip) : defaultMessage;
        SkCategoryDeleteDialog dialog = new SkCategoryDeleteDialog();
        dialog.setTip(message);
        // Neither button deletes anything in this fragment. Each only logs the choice and opens
        // another activity with the category's type, id and name.
        dialog.setListener(new SkCategoryDeleteDialog.DeleteDialogListener() {
            @Override
            public void onKeep() {
                EventTracker.logEventValue("categoryDelDialog", "转移数据");
                SkDataChangeOutActivity.Companion.start(getActivity(),
                        detail.category().category_id(), detail.category().getCategoryType(),
                        detail.category().category_name());
            }

            @Override
            public void onDelete() {
                EventTracker.logEventValue("categoryDelDialog", "仍然删除");
                CategoryAccountDetailActivity.start(getContext(),
                        detail.category().getCategoryType(), detail.category().category_id(),
                        detail.category().category_name(), 0, 0, true);
            }
        });
        dialog.show(getChildFragmentManager(), "category_delete_dialog");
    }

    @Override
    public void onEmptyCategories() {

    }

    @Override
    public void showToast2(String msg) {
        if (getContext() == null) {
            return;
        }
        // Null or empty messages are dropped.
        if (TextUtils.isEmpty(msg))
            return;
        showToast(msg);
    }

    @Override
    public void showCategoryLimitDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The exposure label depends on membership status, with full VIP checked before trial VIP.
        Analytics.onEventLabel(context, "category_upperLimit",
                UserManager.isVip() ? "曝光_VIP用户"
                        : UserManager.isTrialVip() ? "曝光_体验版VIP用户" : "曝光_非VIP用户");
        new AlertDialog.Builder(context)
                .setMessage("你添加的自定义类别数量已到上限")
                .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onDragStarted(int fromPosition, int toPosition) {

    }

    @Override
    public void onDragEnded(int fromPosition, int toPosition) {

    }

    public void updateCategoryItem(BookCategoryDetail detail) {
        categoryDragList.addCategory(detail);
    }

    /**
     * Pulls categories with a null callback, so this fragment is not told the result.
     */
    public void startSync() {
        CategorySyncHelper.pullCategories(getContext(), null);
    }

    public void showCategories() {
        String type = getArguments().getString("type");
        // A missing type does not equal "income", so expense categories are loaded.
        if ("income".equals(type)) {
            showIncomeCategories();
        } else {
            showExpenseCategories();
        }
    }

    @Override
    public void onCategoryCleared(BookCategoryDetail detail) {

    }

    @Override
    public void showVipGuide() {
        SharkVipGuideDialogV2.Companion.show(getChildFragmentManager(),
                SharkVipPrivilegeTypeV2.CATEGORY_LIMIT,
                "功能入口",
                "VIPdialog_categorySetting",
                false
        );
    }

    @Override
    public void onCategoryDeleted(BookCategoryDetail detail) {
        // The sounds need a context, but the item is removed from the list either way.
        if (getContext() != null) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(2, getContext());
        }
        categoryDragList.removeCategory(detail);
    }

    public void showExpenseCategories() {
        presenter.loadExpenseCategories();
    }

    @Override
    public void onCategoryRestored() {

    }

    @Override
    public void showCategoryList(List<BookCategoryDetail> categoryDetails) {
        categoryDragList.setCategoryList(categoryDetails);
    }

    public void showIncomeCategories() {
        presenter.loadIncomeCategories();
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes before the first load, so events posted from this point on reach the
        // fragment.
        EventBus.getDefault().register(this);
        showCategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateListPadding();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_setting, container, false);
    }

    @Override
    public void onCategoryMoved(BookCategoryDetail detail, int fromPosition, int toPosition) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        presenter.release(getContext());
    }

    /**
     * Saves the list's current order through the presenter, marks categories as needing sync, then
     * pushes them. Only a successful push clears the flag; an error leaves it set.
     */
    public void syncCategoryOrder(){
        presenter.saveCategoryList(categoryDragList.getCategoryList());
        CategorySyncHelper.setNeedSync(true);
        CategorySyncHelper.pushCategories(getContext(), new CategorySyncHelper.CategorySyncCallback() {
            @Override
            public void onError2() {

            }

            @Override
            public void onSuccess() {
                 CategorySyncHelper.setNeedSync(false);
            }
        });

    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the handlers can touch the list
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryDetailHolder category) {
        String type = getArguments().getString("type");
        // Only holders whose remark matches this fragment's type, ignoring case, add their detail.
        // When the fragment has no type, every holder is ignored.
        if (type != null && type.equalsIgnoreCase(category.remark)) {
            updateCategoryItem(category.detail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryRefreshEvent refresh) {
        // Reloads for any refresh event; a detail carried by the event is not read.
        showCategories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryUpdateEvent update) {
        String type = getArguments().getString("type");
        // Events for the other type are ignored, and so is every event when this fragment has no
        // type.
        if (type == null || !type.equalsIgnoreCase(update.getType())) {
            return;
        }
        if (update.isDelete()) {
            // A delete only targets custom categories already in the list; an id with no match
            // does nothing.
            BookCategoryDetail detail = findCustomCategory(update.getCategoryId());
            if (detail == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            // When the host activity is a CategorySettingActivity, it is told about the category
            // before the presenter deletes it.
            if (activity instanceof CategorySettingActivity) {
                ((CategorySettingActivity) activity).markSelectedCategory(detail.category());
            }
            presenter.delete(detail);
        } else {
            // A non-delete event passes its two positions to the list's update.
            categoryDragList.update(update.getFromPosition(), update.getToPosition());
        }
    }

    @Override
    public void onPause(){
        super.onPause();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvErrorAction = view.findViewById(R.id.tvErrorAction);
        tvErrorAction.setText(R.string.error_btn_reload);
        tvErrorAction.setOnClickListener(v -> reloadCategories());

        categoryDragList=view.findViewById(R.id.category_drag_list);
        categoryDragList.setUp();
        updateListPadding();
        // Any drag move marks the screen as changed.
        categoryDragList.setOnMoveListener((from, to) -> {
            changed=true;
            List<Integer> displayIndex = new ArrayList<>();
            displayIndex.add(from.index);
            displayIndex.add(to.index);
        });

        categoryDragList.setOnCategoryOperateListener(new CategoryDragListLayout.OnCategoryOperateListener() {
            @Override
            public void onEdit(BookCategoryDetail categoryDetail) {
                String type = getArguments().getString("type");
                EventTracker.logEventValue("category_edit", "类别设置页_点击编辑类别按钮");
                CustomCategoryEditActivity.Launcher.startEdit(getActivity(), type, categoryDetail.category());
            }

            @Override
            public void onCategoryMoved(BookCategoryDetail categoryDetail, List<BookCategoryDetail> detailList) {
                // Each drop hands the moved item and the list in its new order to the presenter.
                presenter.saveCategoryOrder(categoryDetail, detailList);
            }

            @Override
            public boolean requiresSync(BookCategoryDetail categoryDetail) {
                // The list's requiresSync question is answered by the presenter's canDrag.
                return presenter.canDrag(categoryDetail);
            }

            @Override
            public boolean hasTransactions(BookCategoryDetail categoryDetail) {
                // The list's hasTransactions question is answered by the presenter's canDelete.
                return presenter.canDelete(categoryDetail);
            }

            @Override
            public void prepareMove(BookCategoryDetail categoryDetail) {
                // Before a move, the host activity records the category if it is a
                // CategorySettingActivity.
                FragmentActivity activity = getActivity();
                if (activity instanceof CategorySettingActivity) {
                    ((CategorySettingActivity) activity).markSelectedCategory(categoryDetail.category());
                }
            }

            @Override
            public void onDelete(BookCategoryDetail categoryDetail) {
                // Only custom categories can be deleted from here; for any other category the call
                // does nothing.
                if (categoryDetail.category().isCustomCategory()) {
                    // A sync reset runs first, and the presenter deletes the category only if the
                    // reset succeeds. If it fails, an error toast is shown and nothing is deleted.
                    SyncManager.resetSync(new SyncManager.SyncListener() {
                        @Override
                        public void onSuccess() {
                            presenter.deleteCustomCategory(categoryDetail);
                        }

                        @Override
                        public void onFailure() {
                            showToast("类别删除失败，请确保联网后重启APP，并再试一次");
                        }

                        @Override
                        public void onStart(int total, int page) {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onComplete(int result) {
                        }
                    });
                }
            }
        });
    }
}
