/*
 * Serves a fixed list of prebuilt category grid layouts as ViewPager pages, handing back the same
 * view instance for a position instead of inflating a new one. Pages are added to and removed from
 * the container as the pager asks. isViewFromObject matches by identity because the page object is
 * the view itself.
 */
package com.fennovo.jizhang.module.demo;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;

import java.util.List;

public class SkDemoAddAccountPagerAdapter extends PagerAdapter {

  List<SkDemoCategoryGridLayout> categoryLayouts;

  public SkDemoAddAccountPagerAdapter(List<SkDemoCategoryGridLayout> layouts) {
    categoryLayouts = layouts;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object view) {
    container.removeView((View) view);
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages.
    return categoryLayouts == null ? 0 : categoryLayouts.size();
  }

  public String getCategoryType(int position) {
    // Position indexes the list directly, so it must lie between 0 and getCount()-1.
    return categoryLayouts.get(position).getType();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return categoryLayouts.get(position).getTypeShow();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View rootView = categoryLayouts.get(position);
    container.addView(rootView);
    return rootView;
  }

  public void resetAllLayouts() {
    if (categoryLayouts == null || categoryLayouts.isEmpty()) {
      return;
    }
    for (SkDemoCategoryGridLayout layout : categoryLayouts) {
      layout.clearSelection();
    }
  }

  public void setCategoryDetails(List<BookCategoryDetail> categories, int position, boolean isEditState) {
    // Only the layout at the given position receives the categories; other pages keep what they
    // already had.
    SkDemoCategoryGridLayout layout = categoryLayouts.get(position);
    layout.setCategories(categories, isEditState);
  }
}
