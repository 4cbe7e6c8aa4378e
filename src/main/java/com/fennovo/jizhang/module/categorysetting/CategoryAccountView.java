/*
 * View side of the account search: showAccounts gets a first page, or null to clear, and
 * showSearchResults gets later pages.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;

import java.util.List;

public interface CategoryAccountView extends BaseView {
    public void showSearchResults(List<AccountDetailAndTotalByDay> accountDetail);
    public void showAccounts(List<AccountDetailAndTotalByDay> accountDetail);
}
