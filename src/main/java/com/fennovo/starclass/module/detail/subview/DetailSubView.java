/*
 * Merges close, catalogue-entry and refresh callbacks into one contract for detail sub-views.
 */
package com.fennovo.starclass.module.detail.subview;

public interface DetailSubView
    extends CloseListener, ClassCatalogueListener, RefreshListener {
}
