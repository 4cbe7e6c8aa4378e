/*
 * Pulls a user's category layout from the server into the local database, and pushes the local
 * layout back when a flag says local edits are pending. Both directions sign the request from the
 * user id, the device's Android id and the current time, and send a per-user sync timestamp kept
 * in the "category_prep" preferences file. A successful pull saves the server's new timestamps,
 * writes shown and hidden categories for every book, then clears the pending flag. A push reads
 * the default book's expense and income lists once, splits each into shown and hidden entries, and
 * uploads them as JSON. Results reach the caller only through CategorySyncCallback.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.api.ApiCallback;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.event.SimpleState;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.requ.NetRequestCategoryPush;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.net.resp.NetRespCategorySync;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 同步类别信息顺序
 */
public class CategorySyncHelper {


    /**
     * Returns the delete/add cursor stored under a key suffixed with the user id, so each account
     * keeps its own value; an empty string means none has been saved yet. pushCategories sends
     * this value as its last sync time.
     */
    public static String getDeleteAddSyncTime(String userId) {
        SharedPreferences sharedPreferences = AccountApp.getInstance().getSharedPreferences("category_prep", Context.MODE_PRIVATE);
        return sharedPreferences.getString("delete_add_sync_time" + userId, "");
    }

    /**
     * The pending-push flag uses one key for all users and defaults to false, so a fresh install
     * never pushes until setNeedSync(true) is called. It reads the same "category_prep" file as
     * the other methods, only through the given context.
     */
    public static boolean needSync(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("category_prep", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("need_sync", false);
    }

    /**
     * apply() writes in the background, so the stored value may not be on disk yet when this
     * returns, although reads from the same preferences see it at once.
     */
    public static void setNeedSync(boolean needSync) {
        SharedPreferences sharedPreferences = AccountApp.getInstance().getSharedPreferences("category_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit().putBoolean("need_sync", needSync);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Called by pullCategories only when the server sends a non-empty value, so a blank response
     * never wipes an existing cursor.
     */
    public static void saveDeleteAddSyncTime(String time, String userId) {
        SharedPreferences sharedPreferences = AccountApp.getInstance().getSharedPreferences("category_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit().putString("delete_add_sync_time" + userId, time);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Stores the sort cursor per user; pullCategories reads it back through getSortSyncTime as the
     * last sync time it sends.
     */
    public static void saveSortSyncTime(String time, String userId) {
        SharedPreferences sharedPreferences = AccountApp.getInstance().getSharedPreferences("category_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit().putString("sort_sync_time" + userId, time);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static String getSortSyncTime(String userId) {
        SharedPreferences sharedPreferences = AccountApp.getInstance().getSharedPreferences("category_prep", Context.MODE_PRIVATE);
        return sharedPreferences.getString("sort_sync_time" + userId, "");
    }

    /**
     * Fetches category changes since the stored sort cursor and rebuilds local rows from them; the
     * request runs asynchronously and the callback, if given, fires from the response handler.
     */
    public static void pullCategories(final Context context, final CategorySyncCallback callback) {
        String userId = UserManager.getUserId();
        String androidId = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed text is the user id, the literal "Tally", the Android id and the millisecond
        // timestamp joined in that order; the same timestamp is sent alongside the signature.
        StringBuilder stringBuilder = new StringBuilder(userId);
        stringBuilder.append("Tally").append(androidId).append(timestamp);
        String sign = RequestSigner.signWithKey(stringBuilder);
        String lastTime = CategorySyncHelper.getSortSyncTime(userId);

        Call<NetRespCategorySync> categorySyncCall = ApiServiceManager.getInstance().pullCategorySync(lastTime, timestamp, sign);
        categorySyncCall.enqueue(new ApiCallback<NetRespCategorySync>() {
            @Override
            public void onFailure(Call<NetRespCategorySync> call, Throwable t) {
                // Only connection failures are logged for analytics; this path calls neither
                // callback method.
                if (t instanceof ConnectException) {
                    // 网络异常
                    EventTracker.logEventWithLabel(AccountApp.getInstance(), "网络超时", "类别同步pull:" + t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<NetRespCategorySync> call, Response<NetRespCategorySync> response) {
                // A non-2xx HTTP status ends the pull with onError2() before anything is saved.
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.onError2();
                    }
                    return;
                }
                NetRespCategorySync netRespCategorySync = response.body();
                // A body that is missing, has no data or sync_data, or reports failure is rejected
                // here, so timestamps, rows and the pending flag all stay unchanged.
                if (netRespCategorySync == null || netRespCategorySync.data == null
                        || netRespCategorySync.data.sync_data == null
                        || !netRespCategorySync.isSuccessful()) {
                    if (callback != null) {
                        callback.onError2();
                    }
                    return;
                }
                InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1007");

                String sort_sync_time = netRespCategorySync.data.category_sort_sync_time;
                String delete_add_sync_time = netRespCategorySync.data.delete_add_category_sync_time;

                // Each cursor is saved on its own, and only when non-empty, so the server may
                // advance one without touching the other.
                if (!TextUtils.isEmpty(sort_sync_time)) {
                    saveSortSyncTime(sort_sync_time, UserManager.getUserId());
                }

                if (!TextUtils.isEmpty(delete_add_sync_time)) {
                    saveDeleteAddSyncTime(delete_add_sync_time, UserManager.getUserId());
                }

                String accountId = UserManager.getAccountId();
                //更新数据库
                TextUtils.isEmpty(accountId);
                // Rows to insert go in the first list and rows to remove in the second; both span
                // every book in the response.
                List<BookCategoryDetail> book_category_dataList = new ArrayList<>();
                //删除列表
                List<BookCategoryDetail> delete_book_category_dataList = new ArrayList<>();

                List<NetRespCategorySync.DataBean.SyncDataBean> sync_data = netRespCategorySync.data.sync_data;
                if (sync_data != null) {
                    for (NetRespCategorySync.DataBean.SyncDataBean sync_datum : sync_data) {
                        String book_id = sync_datum.book_id;

                        // Shown expense categories get positions 0 to n-1 in server order, with 0
                        // as the last BookCategory argument, the same flag pushCategories reads as
                        // is_more to mark a shown entry.
                        for (int i = 0; i < sync_datum.expenditure.show.size(); i++) {
                            NetRespCategorySync.DataBean.SyncDataBean.ShowBean showBean = sync_datum.expenditure.show.get(i);
                            String category_id = showBean.typeID;
                            String name = showBean.cid;
                            Integer type = showBean.type;
                            String icon_name = showBean.iconName;
                            String category_name = showBean.typeName;

                            Category category = Category.CREATOR.create(category_id, category_name, icon_name, null, type, i, Category.getCategoryType(type), name);
                            BookCategory bookCategory = BookCategory.CREATOR.create(null, category_id, accountId, book_id, i, 0);
                            BookCategoryDetail book_category_detail = BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(bookCategory, category);
                            book_category_dataList.add(book_category_detail);
                        }

                        // Hidden expense entries are placed after the shown ones with flag 1. With
                        // 3 shown and 2 hidden, the shown ones take positions 0, 1, 2 and the
                        // hidden ones 3 and 4.
                        for (int i = 0; i < sync_datum.expenditure.delete.size(); i++) {
                            NetRespCategorySync.DataBean.SyncDataBean.ShowBean showBean = sync_datum.expenditure.delete.get(i);
                            String category_id = showBean.typeID;
                            String name = showBean.cid;
                            Integer type = showBean.type;
                            String icon_name = showBean.iconName;
                            String category_name = showBean.typeName;
                            Category category = Category.CREATOR.create(category_id, category_name, icon_name, null, type, i + sync_datum.expenditure.show.size(), Category.getCategoryType(type), name);
                            BookCategory bookCategory = BookCategory.CREATOR.create(null, category_id, accountId, book_id, i + sync_datum.expenditure.show.size(), 1);
                            BookCategoryDetail book_category_detail = BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(bookCategory, category);
                            delete_book_category_dataList.add(book_category_detail);
                        }
                        // 收入
                        for (int i = 0; i < sync_datum.income.show.size(); i++) {
                            NetRespCategorySync.DataBean.SyncDataBean.ShowBean showBean = sync_datum.income.show.get(i);
                            String category_id = showBean.typeID;
                            String name = showBean.cid;
                            Integer type = showBean.type;
                            String icon_name = showBean.iconName;
                            String category_name = showBean.typeName;

                            Category category = Category.CREATOR.create(category_id, category_name, icon_name, null, type, i, Category.getCategoryType(type), name);
                            BookCategory bookCategory = BookCategory.CREATOR.create(null, category_id, accountId, book_id, i, 0);
                            BookCategoryDetail book_category_detail = BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(bookCategory, category);
                            book_category_dataList.add(book_category_detail);
                        }

                        // Hidden income entries follow the shown income ones with flag 1, the same
                        // way as the expense entries above.
                        for (int i = 0; i < sync_datum.income.delete.size(); i++) {
                            NetRespCategorySync.DataBean.SyncDataBean.ShowBean showBean = sync_datum.income.delete.get(i);
                            String category_id = showBean.typeID;
                            String name = showBean.cid;
                            Integer type = showBean.type;
                            String icon_name = showBean.iconName;
                            String category_name = showBean.typeName;
                            Category category = Category.CREATOR.create(category_id, category_name, icon_name, null, type, i + sync_datum.income.show.size(), Category.getCategoryType(type), name);
                            BookCategory bookCategory = BookCategory.CREATOR.create(null, category_id, accountId, book_id, i + sync_datum.income.show.size(), 1);
                            BookCategoryDetail book_category_detail = BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(bookCategory, category);
                            delete_book_category_dataList.add(book_category_detail);
                        }
                    }
                }
                // Inserts run before deletes, and both finish before the pending flag is cleared
                // and listeners are notified.
                BookCategoryDao bookCategoryDao = AccountApp.getDatabase(AccountApp.getInstance()).bookCategoryDao();
                bookCategoryDao.insertDetails(book_category_dataList, UserManager.getUserId());
                bookCategoryDao.delete(delete_book_category_dataList);

                // Clearing need_sync here means a later pushCategories call returns at once until
                // a local edit sets the flag again; posting SimpleState then signals subscribers
                // that category data changed.
                CategorySyncHelper.setNeedSync(false);
                EventBus.getDefault().post(new SimpleState());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Uploads the default book's category layout only while need_sync is set; the network call
     * happens inside the observer, so the callback fires later on the response.
     */
    public static void pushCategories(final Context context, final CategorySyncCallback callback) {
        // With nothing pending, success is reported at once and no request is made.
        if (!CategorySyncHelper.needSync(context)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        BookCategoryDao bookCategoryDao = AccountApp.getDatabase(AccountApp.getInstance()).bookCategoryDao();
        String userId = UserManager.getUserId();
        // Without a user id there is no account to read rows from or sign for, so the push reports
        // an error.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onError2();
            }
            return;
        }
        // Only the default book is pushed, and the request body takes the default book's id and
        // name again inside the zip function below.
        String bookId = TallyDefaults.defaultId();
        // zip pairs the first expense list with the first income list, and further pairs would
        // follow later emissions in step; a failure in either source or in the function goes to
        // onError.
        Observable<NetRequestCategoryPush> observable = Observable.zip(bookCategoryDao.observeCategoryDetailList(userId, bookId, Category.getCategoryType("expenses")), //支出
                bookCategoryDao.observeCategoryDetailList(userId, bookId, Category.getCategoryType("income")),
                new BiFunction<List<BookCategoryDetail>, List<BookCategoryDetail>, NetRequestCategoryPush>() {

                    @Override
                    public NetRequestCategoryPush apply(@NonNull List<BookCategoryDetail> expenditures, @NonNull List<BookCategoryDetail> incomes) throws Exception {
                        NetRequestCategoryPush netRequestCategoryPush = new NetRequestCategoryPush();
                        netRequestCategoryPush.book_id = TallyDefaults.defaultId();
                        netRequestCategoryPush.book_name = TallyDefaults.defaultName();
                        netRequestCategoryPush.expenditure = new NetRequestCategoryPush.ExpenditureBean();
                        netRequestCategoryPush.expenditure.show = new ArrayList<>();
                        netRequestCategoryPush.expenditure.delete = new ArrayList<>();
                        for (BookCategoryDetail expenditure : expenditures) {

                            BookCategory book_category = expenditure.book_category();
                            Category category = expenditure.category();
                            NetRequestCategoryPush.SortBean expenditureBean = new NetRequestCategoryPush.SortBean();
                            expenditureBean.category_id = category.category_id();
                            String ext_cid = category.ext_cid();
                            // An empty ext_cid is sent as 0; any other value must parse as a long,
                            // and a value that does not throws inside the zip function and so ends
                            // in onError.
                            expenditureBean.cid = (TextUtils.isEmpty(ext_cid) ? 0 : Long.parseLong(ext_cid));
                            expenditureBean.category_name = category.category_name();
                            expenditureBean.category_type = category.category_type();
                            expenditureBean.icon_name = category.icon_name();

                            // 删除或者显示
                            if (book_category.is_more() == 0) {
                                netRequestCategoryPush.expenditure.show.add(expenditureBean);
                            } else {
                                netRequestCategoryPush.expenditure.delete.add(expenditureBean);
                            }
                        }
                        // 收入
                        netRequestCategoryPush.income = new NetRequestCategoryPush.IncomeBean();
                        netRequestCategoryPush.income.show = new ArrayList<>();
                        netRequestCategoryPush.income.delete = new ArrayList<>();
                        for (BookCategoryDetail income : incomes) {
                            BookCategory book_category = income.book_category();
                            Category category = income.category();

                            NetRequestCategoryPush.SortBean sortBean = new NetRequestCategoryPush.SortBean();
                            sortBean.category_id = category.category_id();
                            String ext_cid = category.ext_cid();
                            sortBean.cid = (TextUtils.isEmpty(ext_cid) ? 0 : Long.parseLong(ext_cid));
                            sortBean.category_name = category.category_name();
                            sortBean.category_type = category.category_type();
                            sortBean.icon_name = category.icon_name();
                            // 删除或者显示
                            if (book_category.is_more() == 0) {
                                netRequestCategoryPush.income.show.add(sortBean);
                            } else {
                                netRequestCategoryPush.income.delete.add(sortBean);
                            }
                        }
                        return netRequestCategoryPush;
                    }
                });

        observable.subscribe(new DisposableObserver<NetRequestCategoryPush>() {
            @Override
            public void onNext(@NonNull NetRequestCategoryPush netRequestCategoryPush) {
                // Disposing first stops this observer from receiving further zipped results, so
                // the rest of this method runs for the first emission only.
                dispose();

                String userId = UserManager.getUserId();
                String androidId = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
                String timestamp = String.valueOf(System.currentTimeMillis());
                StringBuilder stringBuilder = new StringBuilder(userId);
                stringBuilder.append("Tally").append(androidId).append(timestamp);
                String sign = RequestSigner.signWithKey(stringBuilder);
                // The push sends the delete/add cursor, while pullCategories sends the sort
                // cursor.
                String lastTime = CategorySyncHelper.getDeleteAddSyncTime(userId);

                Call<NetRespCategory> categoryCall = ApiServiceManager.getInstance().pushCategory(netRequestCategoryPush.toJson(), lastTime, timestamp, sign);
                categoryCall.enqueue(new ApiCallback<NetRespCategory>() {
                    @Override
                    public void onFailure(Call<NetRespCategory> call, Throwable t) {
                        if (t instanceof ConnectException) {
                            // 网络异常
                            EventTracker.logEventWithLabel(AccountApp.getInstance(), "网络超时", "类别同步push:" + t.getMessage());
                        }
                        if (callback != null) {
                            callback.onError2();
                        }
                    }

                    // A non-2xx status or a missing or unsuccessful body ends in onError2(). need_sync
                    // is not cleared on this path.
                    @Override
                    public void onResponse(Call<NetRespCategory> call, Response<NetRespCategory> response) {
                        NetRespCategory netRespCategory = response.isSuccessful() ? response.body() : null;
                        if (netRespCategory == null || !netRespCategory.isSuccessful()) {
                            if (callback != null) {
                                callback.onError2();
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }

            // An error from the database sources or the zip function only disposes; neither
            // callback method is called.
            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        });
    }

    /**
     * Receives the outcome of a pull or push: onSuccess() after a completed sync or when a push
     * has nothing to send, onError2() on the failures those methods check.
     */
    public interface CategorySyncCallback {
        void onSuccess();

        void onError2();
    }
}
