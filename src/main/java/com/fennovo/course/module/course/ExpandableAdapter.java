/*
 * Grouped RecyclerView adapter that shows chapters as header rows, with their lessons as child
 * rows. Children appear only while the chapter bean's expand flag is set. Expand and collapse
 * calls change that flag on the bean and then notify either a child range or the whole list.
 * setChapters must run before any expand, collapse or lock query, because those index chapters
 * directly. No group has a footer.
 */
package com.fennovo.course.module.course;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fennovo.course.data.bean.ChapterInfoBean;
import com.fennovo.course.data.bean.ChapterListBean;
import com.fennovo.starclass.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {

    private ArrayList<ChapterInfoBean> chapters;

    /**
     * Holds the last group passed to setGroupExpanded with a non-empty list. It starts at 0, and
     * collapsing never resets it.
     */
    private int selectedIndex = 0;

    public ExpandableAdapter(Context context) {
        super(context);
    }


    @Override
    public int getGroupCount() {
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, so only its header shows. Expansion state lives
        // in each ChapterInfoBean, so it is replaced whenever setChapters supplies new beans.
        if (!isGroupExpanded(groupPosition)) {
            return 0;
        }
        ArrayList<ChapterListBean> childList = (ArrayList<ChapterListBean>) chapters.get(groupPosition).getChapter_list();
        // A null chapter list counts as zero children.
        return childList != null ? childList.size() : 0;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.sk_xiaobai_header_item;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.sk_xiaobai_child_item;
    }


    /**
     * The group icon is selected only when no child has finish status "0"; an empty or null child
     * list counts as all finished.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ChapterInfoBean group = chapters.get(groupPosition);
        holder.setText(R.id.tv_expandable_header, group.getChapter_name());

        ImageView childItemImageView = holder.get(R.id.childCompletedIv);
        List<ChapterListBean> childList = group.getChapter_list() == null ? new ArrayList<>() : group.getChapter_list();
        boolean isAllChildFinished = true;
        for (ChapterListBean childBean : childList) {
            if ("0".equals(childBean.getFinish_status())) {
                isAllChildFinished = false;
                break;
            }
        }
        childItemImageView.setSelected(isAllChildFinished);

        ImageView arrowImg = holder.get(R.id.XiaobaiHeaderArrowIv);
        //改变箭头的状态
        if (group.isExpand()) {
            // An expanded header uses top-only rounding and hides its bottom view, which pairs
            // with the bottom-rounded background the last child gets. A collapsed header is
            // rounded all round.
            holder.setBackgroundRes(R.id.XiaobaiHeaderLl, R.drawable.bg_item_top_radius8_selector);
            holder.setVisible(R.id.XiaobaiHeaderBottomView, false);
            arrowImg.setRotation(270f);
        } else {
            holder.setBackgroundRes(R.id.XiaobaiHeaderLl, R.drawable.bg_item_radius8_selector);
            holder.setVisible(R.id.XiaobaiHeaderBottomView, true);
            arrowImg.setRotation(90f);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        List<ChapterListBean> childList = chapters.get(groupPosition).getChapter_list();
        ChapterListBean childBean = childList.get(childPosition);
        int childCount = childList.size();

        holder.setText(R.id.childNameTv, childBean.getName());

        ImageView childItemImageView = holder.get(R.id.XiaobaiChildStatusIv);
        // Only the string "0" marks a lesson unfinished; any other value, including null, shows as
        // finished.
        if ("0".equals(childBean.getFinish_status())) {
            childItemImageView.setSelected(false);
        } else {
            childItemImageView.setSelected(true);
        }

        // Defaults are reset on every bind because holders are recycled; the last row then
        // overrides them. With 3 children, only childPosition 2 gets the bottom divider and bottom
        // rounding.
        holder.setVisible(R.id.childDivider, true);
        holder.setVisible(R.id.childBottomDivider, false);
        holder.setBackgroundRes(R.id.XiaobaiChildLl, R.drawable.item_bg_selector);
        if (childPosition == childCount - 1) {
            holder.setVisible(R.id.childDivider, false);
            holder.setVisible(R.id.childBottomDivider, true);
            holder.setBackgroundRes(R.id.XiaobaiChildLl, R.drawable.bg_item_bottom_radius8_selector);
        }
    }


    /**
     * Uses the animated path, so each expanded group gets notifyChildrenRemoved rather than a full
     * refresh.
     */
    public void collapseAllGroups() {
        int groupCount = chapters.size();
        for (int i = 0; i < groupCount; i++) {
            if (isGroupExpanded(i)) {
                setGroupCollapsed(i, true);
            }
        }
    }

    /**
     * collapseGroup and expandGroup pass withAnimation false, so they trigger a full
     * notifyDataChanged.
     */
    public void collapseGroup(int groupIndex) {
        setGroupCollapsed(groupIndex, false);
    }

    public void setGroupCollapsed(int groupIndex, boolean withAnimation) {
        // The flag is cleared before notifying, so getChildrenCount already reports 0 during the
        // update. Unlike setGroupExpanded, there is no empty-list guard.
        chapters.get(groupIndex).setExpand(false);
        if (withAnimation) {
            notifyChildrenRemoved(groupIndex);
        } else {
            notifyDataChanged();
        }
    }


    public void expandGroup(int groupIndex) {
        setGroupExpanded(groupIndex, false);
    }

    public void setGroupExpanded(int groupIndex, boolean withAnimation) {
        // A null or empty list makes expansion a no-op, and selectedIndex stays unchanged.
        if (chapters == null || chapters.size() == 0) {
            return;
        }
        selectedIndex = groupIndex;
        chapters.get(groupIndex).setExpand(true);
        if (withAnimation) {
            notifyChildrenInserted(groupIndex);
        } else {
            notifyDataChanged();
        }
    }

    public boolean isGroupExpanded(int groupIndex) {
        return chapters.get(groupIndex).isExpand();
    }

    public String getLockDesc(int groupIndex){
        return chapters.get(groupIndex).getLock_desc();
    }
    public boolean isGroupLocked(int groupIndex){
        // Lock status "0" means locked. null or any other value counts as unlocked.
        return "0".equals(chapters.get(groupIndex).getLock_status());
    }

    public void setChapters(ArrayList<ChapterInfoBean> chapters) {
        // Only the reference is stored. Later expand and collapse calls change the caller's beans.
        this.chapters = chapters;
        notifyDataChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
