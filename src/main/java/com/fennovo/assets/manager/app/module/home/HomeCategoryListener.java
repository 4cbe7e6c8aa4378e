/*
 * Callbacks for a category list. A selection passes both the parent category and the chosen
 * sub-category, delete receives the view and returns a boolean, and onRefresh takes no arguments.
 */
package com.fennovo.assets.manager.app.module.home;

import android.view.View;

import com.fennovo.assets.manager.app.data.bean.DefaultCategory;
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub;

public interface HomeCategoryListener {
    void onSubCategorySelected(DefaultCategory defaultCategory, DefaultCategorySub defaultCategorySub);

    boolean delete(View view, DefaultCategorySub defaultCategorySub);

    void onRefresh();
}
