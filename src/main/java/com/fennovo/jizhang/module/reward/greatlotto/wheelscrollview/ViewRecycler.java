package com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Pools views that scroll out of a WheelView's visible range so they can be reused. Padding views
 * are kept apart from item views.
 */
public class ViewRecycler {
    
    /** cached view item */
    private List<View> cachedItems;
    
    /** empty view item */
    private List<View> emptyItems;
    
    /** wheel instance */
    private WheelView wheel;
    
    /** 
     * Constructor
     */
    public ViewRecycler(WheelView wheel) {
        this.wheel = wheel;
    }
    
    /** 
     * Adds view to list
     * 
     * @param view the view to be added
     * @param list the list of views
     * @return new list with view added
     */
    private List<View> addToList(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<View>();
        }
        list.add(view);
        return list;
    }
    
    /** 
     * Gets first item of the list
     * 
     * @param list the views list
     * @return first item of the list or null
     */
    private View pollFirst(List<View> list) {
        // Takes from the head, so pooled views are reused in the order they were cached.
        if (list != null && list.size() > 0) {
            View view = list.get(0);
            list.remove(0);
            return view;
        }
        return null;
    }
    
    /** 
     * Puts view to list of cached views
     * 
     * @param view the view to be cached
     * @param itemIndex the index of the item
     */
    private void cacheView(View view, int itemIndex) {
        int itemCount = wheel.getViewAdapter().getItemCount();
        
        // Out-of-range indices on a non-cyclic wheel are padding views. On a cyclic wheel, an
        // adapter with zero items loops forever on a negative index and divides by zero otherwise.
        if ((itemIndex < 0 || itemIndex >= itemCount) && !wheel.isCyclic() ) {
            /* cache empty view */
            emptyItems = addToList(view, emptyItems);
            
        } else {
            /* cache view of items */
            while (itemIndex < 0) {
                itemIndex = itemCount + itemIndex;
            }
            itemIndex %= itemCount;
            cachedItems = addToList(view, cachedItems);
        }
        
    }
    
    /** 
     * Clears all cached views
     */
    public void clearAll() {
        if (cachedItems != null) {
            cachedItems.clear();
        }
        if (emptyItems != null) {
            emptyItems.clear();
        }
    }
    
    /** 
     * Gets empty view
     * 
     * @return empty view if empty cache is not empty or null otherwise
     */
    public View getEmptyItem() {
        return pollFirst(emptyItems);
    }
    
    /** 
     * Gets cached view
     * 
     * @return cached view if cache is not empty or null otherwise
     */
    public View getCachedItem() {
        return pollFirst(cachedItems);
    }
    
    /** 
     * Recycle layout items
     * 
     * @param layout the layout to be recycled
     * @param firstItemIndex first item index in the layout
     * @param range new items range
     * @return new first item index in the layout
     * 
     */
    public int recycleItems(LinearLayout layout, int firstItemIndex, ItemsRange range) {
        // Removing a child shifts the later ones down, so i advances only for kept children, while
        // index advances for every child. Each leading child removed makes the next one first.
        // Example: first index 5, range 6–8, children 5,6,7 returns 6.
        int index = firstItemIndex;
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                cacheView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItemIndex++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItemIndex;
    }
}
