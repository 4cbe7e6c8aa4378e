// Stand-in for GroupedRecyclerViewAdapter 2.x (com.donkingliang.groupedadapter, not served): a RecyclerView adapter laid out as groups, each an optional header, its children and an optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Item counts per group are taken once and cached, then updated only by notifyDataChanged and the
 * two notifyChildren methods. Calling notifyDataSetChanged or another notify method directly
 * leaves that cache stale in this stub, whereas the library watches its own notifications and
 * recounts.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** Per group {header (0/1), children, footer (0/1)} as last announced to the RecyclerView; null until counted. */
    private int[][] mGroups;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public void notifyDataChanged() {
        mGroups = null;
        notifyDataSetChanged();
    }

    /** Announces that the children of the group appeared (e.g. it was expanded). */
    public void notifyChildrenInserted(int groupPosition) {
        int[] group = groups()[groupPosition];
        int old = group[1];
        group[1] = getChildrenCount(groupPosition);
        if (group[1] > old) notifyItemRangeInserted(start(groupPosition) + group[0] + old, group[1] - old);
    }

    /** Announces that the children of the group went away (e.g. it was collapsed). */
    public void notifyChildrenRemoved(int groupPosition) {
        int[] group = groups()[groupPosition];
        int old = group[1];
        group[1] = 0;
        if (old > 0) notifyItemRangeRemoved(start(groupPosition) + group[0], old);
    }

    private int[][] groups() {
        if (mGroups == null) {
            mGroups = new int[getGroupCount()][];
            for (int i = 0; i < mGroups.length; i++) {
                mGroups[i] = new int[]{hasHeader(i) ? 1 : 0, getChildrenCount(i), hasFooter(i) ? 1 : 0};
            }
        }
        return mGroups;
    }

    private int start(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) position += groups()[i][0] + groups()[i][1] + groups()[i][2];
        return position;
    }

    /** {viewType, group, child} of an adapter position. */
    private int[] locate(int position) {
        int[][] groups = groups();
        for (int group = 0; group < groups.length; group++) {
            int[] g = groups[group];
            if (position < g[0]) return new int[]{TYPE_HEADER, group, -1};
            position -= g[0];
            if (position < g[1]) return new int[]{TYPE_CHILD, group, position};
            position -= g[1];
            if (position < g[2]) return new int[]{TYPE_FOOTER, group, -1};
            position -= g[2];
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        return start(groups().length);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout callback gets one of three fixed types, so all headers share one layout, as
        // do all children and all footers; the library lets subclasses give each group and child
        // its own view type.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            int[] at = locate(position);
            // A tap on a footer reaches no listener in this stub; the library also offers a footer
            // click listener.
            if (at[0] == TYPE_HEADER && mOnHeaderClickListener != null) {
                mOnHeaderClickListener.onHeaderClick(this, holder, at[1]);
            } else if (at[0] == TYPE_CHILD && mOnChildClickListener != null) {
                mOnChildClickListener.onChildClick(this, holder, at[1], at[2]);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[1]);
        } else if (at[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[1]);
        } else {
            onBindChildViewHolder(holder, at[1], at[2]);
        }
    }
}
