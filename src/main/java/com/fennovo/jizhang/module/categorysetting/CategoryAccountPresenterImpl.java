/*
 * Loads pages of account details that match a search text for the current user and default book,
 * and sends each page to a CategoryAccountView. query starts again at offset zero and loadAccounts
 * continues from the stored offset. Both go through loadPage, which handles only the first
 * emission and uses the shared offset field to decide whether a result is a first page or a later
 * one.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.content.Context;
import android.text.TextUtils;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CategoryAccountPresenterImpl implements CategoryAccountPresenter {
    private DetailRepository accountDao;
    private CategoryAccountView view;
    private int pageSize=20;
    /**
     * Start of the next page. It grows by pageSize only after a non-empty page, so after an empty
     * page the next loadAccounts asks for the same rows again.
     */
    private int offset=0;
    public CategoryAccountPresenterImpl(CategoryAccountView accountSearchView) {
        AccountApp.getDatabase(AccountApp.getInstance()).getBookCategoryDao();
        view = accountSearchView;
        accountDao=AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
    }
    public void loadAccounts(String keywords){
        loadPage(keywords,pageSize,offset);
    }
    @Override
    public void release(Context context) {
    }
    public void query(String keywords){
        // Resetting the field first makes the reply count as a first page, so it goes to
        // showAccounts.
        offset=0;
        loadPage(keywords,pageSize,0);
    }
    private void loadPage(String query,int size,int offset){
        // An empty or null text clears the view without running a query and leaves the offset
        // unchanged.
        if(TextUtils.isEmpty(query)){
            view.showAccounts(null);
            return;
        }
        accountDao.listAccountDetailsWithDailyTotals(query,
                UserManager.getUserId(),
                TallyDefaults.defaultId(),
                size,
                offset
               ).subscribe(new DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            @Override
            public void onNext(List<AccountDetailAndTotalByDay> accountDetailAndTotalByDays) {
                dispose();
                // This reads the field, not the offset parameter. Example: query gets 20 rows with
                // the field at 0, shows them through showAccounts and moves the field to 20; the
                // next loadAccounts asks at 20 and its rows go to showSearchResults.
                if (CategoryAccountPresenterImpl.this.offset!=0) {
                    view.showSearchResults(accountDetailAndTotalByDays);
                } else {
                    view.showAccounts(accountDetailAndTotalByDays);
                }
                if (accountDetailAndTotalByDays!=null&&!accountDetailAndTotalByDays.isEmpty()) {
                    CategoryAccountPresenterImpl.this.offset+=pageSize;
                }
            }

            @Override
            public void onComplete() {
                dispose();
            }

            @Override
            public void onError(Throwable t) {
                // On error the view gets an empty result: the first page clears, later pages add nothing.
                dispose();
                if (CategoryAccountPresenterImpl.this.offset!=0) {
                    view.showSearchResults(new ArrayList<AccountDetailAndTotalByDay>());
                } else {
                    view.showAccounts(null);
                }
            }
        });


    }

}
