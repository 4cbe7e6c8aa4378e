/*
 * Reacts to the outcome of a sync run started before a category is deleted. On success it reopens
 * the delete dialog for the stored position and sub-position through the holder's outer layout. On
 * failure it shows a toast asking the user to go online, restart and retry. Progress callbacks do
 * nothing.
 */
package com.fennovo.jizhang.module.subviews.category;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.jizhang.sync2.SyncManager;

class CategoryDeleteCallback implements SyncManager.SyncListener {
    final CategoryDragListLayout.CategoryDragListAdapter.ItemViewHolder holder;
    final int position, subPosition;

    CategoryDeleteCallback(CategoryDragListLayout.CategoryDragListAdapter.ItemViewHolder holder, int position, int subPosition) {
        this.holder=holder;
        this.position=position;
        this.subPosition=subPosition;
    }

    @Override
    public void onSuccess() {
        holder.outer.showDeleteDialog(position, subPosition);
    }

    @Override
    public void onFailure() {
        ToastHelper.show("类别删除失败，请确保联网后重启APP，并再试一次");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart(int total, int page) {

    }

    @Override
    public void onComplete(int i) {

    }
}
