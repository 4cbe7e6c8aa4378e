/*
 * Checks a new category name and passes it to LedgerCategoryViewModel, which answers through one
 * success callback and one failure callback. On success, the created entry is converted with
 * transToOld and posted on EventBus as a BookCategoryHolder tagged with the category type, so the
 * list of that type can insert it. Analytics is then logged and the view is closed. On failure,
 * the view shows the error text.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import android.content.Context;
import android.text.TextUtils;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.contract.BasePresenter;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail;
import com.fennovo.jizhang.ledger.event.BookCategoryHolder;
import com.fennovo.jizhang.module.categorysetting.CategoryAddView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class LedgerCategoryPresenter implements BasePresenter{
    CategoryAddView view;
    LedgerCategoryViewModel viewModel;
    public LedgerCategoryPresenter(CategoryAddView view) {
        this.view = view;
        viewModel = new LedgerCategoryViewModel(AccountApp.getInstance());
    }

    @Override
    public void releaseObservers(Context context) {
    }

    /**
     * @param category           类别名
     * @param categoryType       类别类型
     */
    public void addCategory(final String category, String iconName, final String categoryType) {
        // TextUtils.isEmpty is true for null, so null, empty and all-space names such as "   "
        // (which trim to "") are all rejected before the view model is called.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(category.trim())) {
            view.showToast("不能添加空格");
            return;
        }

        // categoryType goes in twice, once mapped through Category.getCustomType and once raw. The
        // success callback also captures the raw value as the event remark.
        viewModel.addCategoryChecked(category, iconName, Category.getCustomType(categoryType), categoryType, new Function1<LedgerBookCategoryDetail, Unit>() {
                    @Override
                    public Unit invoke(LedgerBookCategoryDetail bookCategoryDetail) {
                        BookCategoryDetail detail = bookCategoryDetail.transToOld();
                        EventBus.getDefault().post(new BookCategoryHolder(detail, categoryType));
                        // The label joins the current book name and the category name with an
                        // underscore, e.g. book "Home" and category "Pets" give "Home_Pets". It is
                        // skipped when the view has no context.
                        if (view.getContext2() != null) {
                            EventTracker.logEventWithLabel(view.getContext2(), "multiAccountBook_category_add",
                                    LedgerBookManager.instance.getBookName() + "_" + category);
                        }
                        view.showToast("添加成功");
                        view.onFinish();
                        return null;
                    }
                },
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String errMsg) {
                        // A null or empty error message falls back to a generic network-error
                        // toast.
                        if (TextUtils.isEmpty(errMsg)) {
                            view.showToast("网络错误，无法添加");
                        } else {
                            view.showToast(errMsg);
                        }
                        return null;
                    }
                });
    }
}
