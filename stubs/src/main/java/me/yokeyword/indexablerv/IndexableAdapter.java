// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv, not served): the items of an IndexableLayout and their title and content views.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas = new ArrayList<>();
    /**
     * Only content clicks are passed on here, whereas the library's adapter also takes title
     * clicks and long clicks on titles and items.
     */
    private OnItemContentClickListener<T> contentClickListener;
    Runnable observer;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition is the index in the adapter's data, -1 for a header item. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
