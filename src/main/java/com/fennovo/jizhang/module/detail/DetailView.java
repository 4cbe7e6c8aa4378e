/*
 * View callbacks for the entry detail screen: receive a remark image path and a loaded category.
 */
package com.fennovo.jizhang.module.detail;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;

public interface DetailView extends BaseView {

    void showRemarkImage(String imagePath);

    void onCategoryLoaded(AccountCategoryDetail detail);
}
