/*
 * Abstract RecyclerView holder for the advrecyclerview drag library. The constructor hands the
 * item view to createView, and subclasses bind data through bindView. Drag flags are kept both in
 * an int and in a DraggableItemState, which the library reads through getDragState.
 */
package com.fennovo.jizhang.module.subviews.category;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;

/**
 * 可拖动的 View holder 的基类。
 */
public abstract class BaseDraggableViewHolder<T> extends RecyclerView.ViewHolder
        implements DraggableItemViewHolder {

    /**
     * Mirrors the flags held in dragManager; setDragStateFlags updates both together.
     */
    private int dragFlags;
    private DraggableItemState dragManager = new DraggableItemState();

    public BaseDraggableViewHolder(View itemView) {
        super(itemView);
        // createView runs inside the base constructor, before subclass field initialisers, so a
        // subclass field with an initialiser would overwrite whatever createView assigned to it.
        createView(itemView);
    }

    /**
     * 创建 view 的实现方法。
     *
     * @param view item view
     */
    public abstract void createView(View view);

    /**
     * 绑定数据的实现方法。
     *
     * @param data 数据
     */
    public abstract void bindView(T data);

    @Override
    public int getDragStateFlags() {
        return dragFlags;
    }

    @Override
    public void setDragStateFlags(int flags) {
        dragFlags = flags;
        dragManager.setFlags(flags);
    }

    @Override
    public DraggableItemState getDragState() {
        return dragManager;
    }

    /**
     * 用于代理 itemView 获取子 View。
     */
    public View findViewById(@IdRes int id) {
        // Delegates to itemView, so createView and subclasses can look up children directly on the
        // holder.
        return itemView.findViewById(id);
    }
}
