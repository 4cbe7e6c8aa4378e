/*
 * Backs a ViewPager with a fixed, caller-owned list of CategoryGridLayout pages. Each page view is
 * also its own page key and is added to or removed from the container when the pager asks. Beyond
 * the PagerAdapter contract, it forwards category data, selection clearing and selection to the
 * pages, either by position or by matching type.
 */
package com.fennovo.jizhang.module.addaccount;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;

import java.util.List;

public class AddAccountPagerAdapter extends PagerAdapter {

    List<CategoryGridLayout> pages;

    public AddAccountPagerAdapter(List<CategoryGridLayout> data) {
        this.pages = data;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTypeShow();
    }

    /**
     * Pages are reused, not inflated, so the same view instance is added again when it comes back
     * into range. destroyItem must have removed it from the container before that happens.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public BookCategoryDetail getCategoryAt(int index) {
        return pages.get(index).getCategory();
    }

    public String getTypeAt(int i) {
        return pages.get(i).getType();
    }

    public void refreshLayouts() {
        if (pages == null || pages.isEmpty()) {
            return;
        }
        for (CategoryGridLayout g : pages) {
            g.clearSelection();
        }
    }

    /**
     * index must be a valid page position, such as the pager's current item.
     */
    public void loadCategories(List<BookCategoryDetail> categories, int index, boolean showFast) {
        pages.get(index).setData(categories, showFast);
    }

    /**
     * Every page whose type equals the category's type gets the selection, so with unique page
     * types at most one page changes. category must not be null, and every page must have its type
     * set.
     */
    public void selectCategory(Category category) {
        if(pages == null || pages.isEmpty()) {
            return;
        }
        for (CategoryGridLayout g : pages) {
            if (g.getType().equals(category.getCategoryType())) {

                g.setSelectedCategory(category);
            }
        }
    }
}
