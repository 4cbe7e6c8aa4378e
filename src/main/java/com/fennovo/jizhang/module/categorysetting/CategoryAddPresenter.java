/*
 * Adds a custom category for the current user. It rejects blank names, looks the name up locally
 * under the given type, user and default book, and stops with a duplicate message if a match
 * exists. Otherwise, when a user is logged in, it asks the server to create the category. On a
 * successful reply it stores the sync time, reads the new category's local rows, posts them on
 * EventBus as a CategoryDetailHolder together with the type, and closes the view.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.content.Context;
import android.text.TextUtils;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.base.theme.BasePresenter;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.BookCategoryModel;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.event.CategoryDetailHolder;
import com.fennovo.jizhang.module.book.Tally;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.requ.NetRequestCategoryCreateDeleteBean;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.sync2.CategorySyncHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryAddPresenter implements BasePresenter {
    CategoryAddView view;
    BookCategoryDao categoryDao;

    public CategoryAddPresenter(CategoryAddView view) {
        this.view = view;
        categoryDao = AccountApp.getDatabase(AccountApp.getInstance()).getBookCategoryDao();
    }

    @Override
    public void release(Context context) {

    }

    public void addCategory(String name, String order, String type) {
        // Catches null, empty and whitespace-only names.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            view.showToast("不能添加空格");
            return;
        }

        String user = UserManager.getUserId();
        String book = TallyDefaults.defaultId();
        // The lookup key is the name plus the type, within the current user and default book.
        BookCategoryDetail model = categoryDao.getCategoryDetail(name, type, user, book);
        if (model != null) {
            Category category = model.category();
            BookCategory bookCategory = model.book_category();
            // All three branches give the same duplicate message, whatever kind of category
            // already exists.
            if (category.isCustomCategory()) {
                view.showToast("类别不能重复添加");

            } else if (bookCategory.is_more() == 1) {
                view.showToast("类别不能重复添加");
            } else {
                view.showToast("类别不能重复添加");
            }
        } else {
            // When no user is logged in, the method ends here with no message and no request.
            if (UserManager.isLoggedIn()) {
                // The request takes the user id from UserManager and the book id from
                // TallyDefaults.createDefault(); the local lookups use getUserId() and defaultId().
                Tally defaultBook= TallyDefaults.createDefault();
                // The type is sent as the string form of Category.getCustomType(type), and the
                // last two fields are sent empty.
                final NetRequestCategoryCreateDeleteBean bean = NetRequestCategoryCreateDeleteBean.create(
                        UserManager.getUserId(),
                        defaultBook.id,
                        name,
                        Category.getCustomType(type) + "",
                        order,
                        "",
                        ""
                );
                // enqueue sends the request asynchronously. Only an HTTP success whose non-null
                // body reports success changes local state.
                ApiServiceManager.getInstance().createCategory(bean.toMap()).enqueue(new Callback<NetRespCategory>() {
                    @Override
                    public void onFailure(Call<NetRespCategory> call, Throwable t) {
                        view.showToast("网络错误，无法添加");
                    }

                    @Override
                    public void onResponse(Call<NetRespCategory> call, Response<NetRespCategory> response) {
                        if (response.isSuccessful()) {
                            NetRespCategory netRespCategory = response.body();
                            // A 2xx reply with no body is dropped without any message.
                            if (netRespCategory == null) return;

                            if (netRespCategory.isSuccessful()) {
                                EventTracker.logEventWithLabel(view.getContext2(), "添加类别成功", name);
                                // The sync time from the reply is saved for the current user
                                // before the local rows are read.
                                CategorySyncHelper.saveDeleteAddSyncTime(netRespCategory.data.delete_add_category_sync_time,
                                            UserManager.getUserId());
                                NetRespCategory.NetCategory data = netRespCategory.data;
                                String category_id = data.category_id;
                                String cid = data.cid;
                                // The local Category is fetched using the server's category_id and
                                // cid together with the entered name, order and custom type. The
                                // BookCategory is fetched by category_id under the user and book
                                // that were read before the request.
                                Category category=
                                        categoryDao.getCategory(category_id,
                                                cid,
                                                name,
                                                order,
                                                Category.getCustomType(type)

                                        );
                                BookCategory bookCategory=
                                        categoryDao.getBookCategory(category_id,
                                                user,
                                                book);
                                BookCategoryDetail detail=BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(bookCategory,category);
                                // The type travels with the detail. CategorySettingFragment adds
                                // the detail only when the holder's remark equals its own type,
                                // ignoring case.
                                EventBus.getDefault().post(new CategoryDetailHolder(detail,type));

                                view.showToast("添加成功");
                                view.onFinish();
                            } else {
                                // A failed reply shows the server's message when there is one, and
                                // otherwise the generic network-error toast.
                                if (TextUtils.isEmpty(netRespCategory.msg)) {
                                    view.showToast("网络错误，无法添加");
                                } else {
                                    netRespCategory.showMsg(view.getContext2());
                                }
                            }
                        } else {
                            view.showToast("网络错误，无法添加");
                        }
                    }
                });
            }
        }
    }

}
