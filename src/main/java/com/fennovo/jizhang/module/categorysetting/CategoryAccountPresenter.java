/*
 * Contract for a presenter that loads pages of account details matching a search text.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.base.theme.BasePresenter;

public interface CategoryAccountPresenter extends BasePresenter {
    void loadAccounts(String query);
    void query(String query);
}
