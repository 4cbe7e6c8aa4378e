/*
 * Presenter operations for one account entry: deleting it, loading its remark image by client id,
 * and loading its category.
 */
package com.fennovo.jizhang.module.detail;

import com.fennovo.jizhang.base.contract.BasePresenter;
import com.fennovo.jizhang.db.bean.AccountDetail;

public interface DetailActionContract extends BasePresenter {

    void delete(AccountDetail detail);

    void loadImage(String clientId);

    void loadCategory(String categoryId);
}
