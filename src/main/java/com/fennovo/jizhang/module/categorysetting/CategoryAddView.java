/*
 * Marker view for CategoryAddPresenter; it adds nothing to BaseView.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.base.contract.BaseView;

public interface CategoryAddView extends BaseView {
}
