// Stand-in for SmartRefreshLayout 1.1 (not served): an OnMultiPurposeListener that ignores everything.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The library's version also has empty refresh, load-more and state callbacks.
 */
public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }
}
