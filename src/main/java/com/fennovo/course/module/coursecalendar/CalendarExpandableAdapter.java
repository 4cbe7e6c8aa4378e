/*
 * Grouped RecyclerView adapter for a course calendar timeline. Each SkCourseCalItemV2Bean becomes
 * a header showing its target name and time, and each entry of its step_datas becomes a child row.
 * There is no expand state, so every group always shows all its children. Headers pick a lock icon
 * and line drawables from lock_status, children pick line drawables and text color from isLocked,
 * and only the last child of the last group shows the bottom view.
 */
package com.fennovo.course.module.coursecalendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean;
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2ChildBean;
import com.fennovo.starclass.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarExpandableAdapter extends GroupedRecyclerViewAdapter {

    private ArrayList<SkCourseCalItemV2Bean> calendarItems;

    public CalendarExpandableAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return calendarItems == null ? 0 : calendarItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are always counted, whatever the header state. A null step list counts as zero.
        ArrayList<SkCourseCalItemV2ChildBean> childList = (ArrayList<SkCourseCalItemV2ChildBean>) calendarItems.get(groupPosition).getStep_datas();
        return childList == null ? 0 : childList.size();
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
        return R.layout.sk_calendar_header_item;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.sk_calendar_child_item;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        SkCourseCalItemV2Bean group = calendarItems.get(groupPosition);

        // The first group shows the top line view and hides the middle one; every later group does
        // the reverse.
        if (groupPosition == 0) {
            holder.setVisible(R.id.CalenderHeadTopLineView, View.VISIBLE);
            holder.setVisible(R.id.CalenderHeadMidLineView, View.GONE);
        } else {
            holder.setVisible(R.id.CalenderHeadTopLineView, View.GONE);
            holder.setVisible(R.id.CalenderHeadMidLineView, View.VISIBLE);
        }

        String timeString = group.getTarget_time();
        // A non-empty time is wrapped in full-width parentheses, so "9:00" becomes "（9:00）". An
        // empty or null time is passed to setText unchanged.
        if (!TextUtils.isEmpty(timeString)) {
            timeString = "（" + group.getTarget_time() + "）";
        }
        holder.setText(R.id.tv_expandable_header_title, group.getTarget_name());
        holder.setText(R.id.tv_expandable_header_date, timeString);

        // "0" gives the locked icon with dash lines. "1" gives the unlocked icon with selected
        // lines. "2" gives the locked icon with selected lines. Any other value leaves the icon
        // and backgrounds as the recycled holder last had them.
        if (group.getLock_status().equals("0")) {
            holder.setImageResource(R.id.iv_expandable_header_icon, R.drawable.sk_calendar_ic_locked);
            holder.setBackgroundRes(R.id.CalenderHeadTopLineView, R.drawable.sc_calendar_dash_line);
            holder.setBackgroundRes(R.id.CalenderHeadMidLineView, R.drawable.sc_calendar_dash_line);
        } else if (group.getLock_status().equals("1")) {
            holder.setImageResource(R.id.iv_expandable_header_icon, R.drawable.sk_calendar_ic_unlock);
            holder.setBackgroundRes(R.id.CalenderHeadTopLineView, R.drawable.sc_dash_line_selected);
            holder.setBackgroundRes(R.id.CalenderHeadMidLineView, R.drawable.sc_dash_line_selected);
        } else if (group.getLock_status().equals("2")) {
            holder.setImageResource(R.id.iv_expandable_header_icon, R.drawable.sk_calendar_ic_locked);
            holder.setBackgroundRes(R.id.CalenderHeadTopLineView, R.drawable.sc_dash_line_selected);
            holder.setBackgroundRes(R.id.CalenderHeadMidLineView, R.drawable.sc_dash_line_selected);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        List<SkCourseCalItemV2ChildBean> childList = calendarItems.get(groupPosition).getStep_datas();
        SkCourseCalItemV2ChildBean childBean = childList.get(childPosition);
        // Only the final child of the final group shows the bottom view. With 3 groups where the
        // last has 4 children, (2,3) shows it, while (0,3) and (2,2) do not.
        if (isLastChild(groupPosition, childPosition)) {
            holder.setVisible(R.id.calendar_child_bottom, View.VISIBLE);
        } else {
            holder.setVisible(R.id.calendar_child_bottom, View.GONE);
        }
        holder.setText(R.id.childContentTv, childBean.getName());
        holder.setText(R.id.childTitleTv, childBean.getDesc());

        // Locked steps get dash-line drawables and gray text. Unlocked steps get selected-line
        // drawables and dark text.
        if (childBean.isLocked()) {
            holder.setBackgroundRes(R.id.childStatusView, R.drawable.sc_calendar_dash_line);
            holder.setBackgroundRes(R.id.childStatusGapView, R.drawable.sc_calendar_dash_line);
            holder.setTextColor(R.id.childContentTv, Color.parseColor("#868D93"));
        } else {
            holder.setBackgroundRes(R.id.childStatusView, R.drawable.sc_dash_line_selected);
            holder.setBackgroundRes(R.id.childStatusGapView, R.drawable.sc_dash_line_selected);
            holder.setTextColor(R.id.childContentTv, Color.parseColor("#1C1D20"));
        }
    }

    /**
     * Compares against the last group's child count. This requires a non-empty list, which holds
     * whenever a child row is being bound.
     */
    private boolean isLastChild(int groupPosition, int childPosition) {
        int groupCount = calendarItems.size();
        List<SkCourseCalItemV2ChildBean> lastChildList = calendarItems.get(groupCount-1).getStep_datas();
        int lastChildCount = lastChildList == null ? 0 : lastChildList.size();
        if (groupPosition == groupCount - 1 && childPosition == lastChildCount - 1) {
            return true;
        }
        return false;
    }

    public void setCalendarData(ArrayList<SkCourseCalItemV2Bean> calendarItems) {
        // Replaces the list reference and refreshes the whole view.
        this.calendarItems = calendarItems;
        notifyDataChanged();
    }

    public void refreshAllGroups() {
        // Each group goes through the non-animated path, so 5 groups trigger notifyDataChanged 5
        // times.
        int groupCount = calendarItems == null ? 0 : calendarItems.size();
        for (int i = 0; i < groupCount; i++) {
            refreshGroup(i, false);
        }
    }

    public void refreshGroup(int groupIndex, boolean withAnimation) {
        // The data is not changed here, only notified. The animated path reports the group's
        // children as inserted.
        if (calendarItems == null || calendarItems.size() == 0) {
            return;
        }
        if (withAnimation) {
            notifyChildrenInserted(groupIndex);
        } else {
            notifyDataChanged();
        }
    }
}
