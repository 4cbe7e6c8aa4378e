/*
 * Three callbacks that each receive one DefaultCategorySub: a click on it, an update to it and its
 * deletion.
 */
package com.fennovo.assets.manager.app.module.detail;

import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub;

public interface DetailActionListener {
    void onSubCategoryClick(DefaultCategorySub subCategory);

    void update(DefaultCategorySub subCategory);

    void delete(DefaultCategorySub subCategory);
}
