/*
 * Adapts a list of ChapterInfoBean groups to a grouped RecyclerView, where every group has a
 * header, no group has a footer, and a group shows its chapter_list children only while the bean's
 * expand flag is set. Expansion state lives on the beans themselves: expandChapter and
 * collapseChapter flip it and then send either an animated insert or remove notice for that group
 * or a full refresh. setChapters must come before the collapse and state queries. Headers show a
 * lock or completion icon worked out from their children, and children show a lock, audition or
 * finish icon from lock_status, is_preview and auditionFlag.
 */
package com.fennovo.course.module.plus;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fennovo.course.data.bean.ChapterInfoBean;
import com.fennovo.course.data.bean.ChapterListBean;
import com.fennovo.starclass.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 父子列表
 */
public class PlusExpandableAdapter extends GroupedRecyclerViewAdapter {

  /**
   * Null until setChapters. getGroupCount() and expandChapter treat null as empty; the other methods need the
   * list to be set.
   */
  private ArrayList<ChapterInfoBean> chapters;
  /**
   * Compared with "0" during child binding: while it equals "0", an unlocked child with is_preview
   * 1 shows the audition icon instead of its finish state.
   */
  private String auditionFlag = "0";

  /**
   * Last index passed to expandChapter. Collapsing never resets it, so getExpandedIndex can name a
   * group that is now closed.
   */
  private int expandedIndex = 0;

  public PlusExpandableAdapter(Context mContext) {
    super(mContext);
  }

  @Override
  public int getGroupCount() {
    return chapters == null ? 0 : chapters.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Children are counted only for expanded groups, and a null chapter_list counts as 0, so a
    // collapsed group with 5 children reports 0.
    return isExpanded(groupPosition) ? chapters.get(groupPosition).getChapter_list() == null ? 0 : chapters.get(groupPosition).getChapter_list().size() : 0;
  }

  @Override
  public int getFooterLayout(int viewType) {
    // No footer layout is needed because hasFooter returns false for every group.
    return 0;
  }

  @Override
  public boolean hasHeader(int groupPosition) {
    return true;
  }

  @Override
  public boolean hasFooter(int groupPosition) {
    return false;
  }

  @Override
  public int getHeaderLayout(int viewType) {
    return R.layout.sk_plus_header_item;
  }

  @Override
  public int getChildLayout(int viewType) {
    return R.layout.sk_plus_child_item;
  }

  /**
   * 设置组标题
   */
  @Override
  public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    ChapterInfoBean bean = chapters.get(groupPosition);
    holder.setText(R.id.tv_expandable_header, bean.getChapter_name());
    // A null child list is treated as empty, so both loops below run zero times and the header
    // takes the completed style.
    List<ChapterListBean> cll = bean.getChapter_list() == null ? new ArrayList<>() : bean.getChapter_list();
    // Set as soon as any child has lock_status 0, the value Z draws as locked. The completed style
    // is used only when no child has it, and an empty or null list also gets that style.
    boolean hasUnlock = false;
    for (ChapterListBean ll : cll) {
      if (ll.getLock_status() == 0) {
        hasUnlock = true;
        break;
      }
    }
    //如果全部解锁了，显示成已完成的样式
    if (!hasUnlock) {
      holder.setVisible(R.id.plusStatusIv, false);
      holder.setVisible(R.id.childCompletedIv, true);

      ImageView childCompletedIv = holder.get(R.id.childCompletedIv);
      // The completed icon stays selected unless some child has finish_status "0", so an empty
      // list leaves it selected.
      boolean isFinished = true;
      for (ChapterListBean ll : cll) {
        if ("0".equals(ll.getFinish_status())) {
          isFinished = false;
          break;
        }
      }
      childCompletedIv.setSelected(isFinished);
    } else {
      holder.setVisible(R.id.plusStatusIv, true);
      holder.setVisible(R.id.childCompletedIv, false);
    }
    // An expanded header uses the top-rounded background with its children drawn below it, hides
    // the bottom view and turns the arrow to 270. A collapsed header uses the fully rounded
    // background, shows the bottom view and turns the arrow to 90.
    ImageView pullIv = holder.get(R.id.XiaobaiHeaderArrowIv);
    if (bean.isExpand()) {
      holder.setBackgroundRes(R.id.PlusHeaderLl, R.drawable.bg_item_top_radius8_selector);
      holder.setVisible(R.id.PlusHeaderBottomView, false);
      pullIv.setRotation(270);
    } else {
      holder.setBackgroundRes(R.id.PlusHeaderLl, R.drawable.bg_item_radius8_selector);
      holder.setVisible(R.id.PlusHeaderBottomView, true);
      pullIv.setRotation(90);
    }
  }

  @Override
  public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
  }

  /**
   * 设置展开状态下的标题内容
   */
  @Override
  public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
    // This runs only for expanded groups whose getChildrenCount returned the list size, so
    // chapter_list is non-null here.
    ChapterListBean bean = chapters.get(groupPosition).getChapter_list().get(childPosition);
    int groupCount = chapters.get(groupPosition).getChapter_list().size();
    holder.setText(R.id.plusChildNameTv, bean.getName());
    ImageView statusImg = holder.get(R.id.PlusChildStatusIv);
    // The lock check comes first, so a locked child shows the lock icon whatever its is_preview or
    // finish_status.
    if (bean.getLock_status() == 0) {//未解锁
      holder.setImageResource(R.id.PlusChildStatusIv, R.drawable.sk_course_ic_locked);
    } else {
      //已解锁
      //试听
      if (bean.is_preview() == 1 && "0".equals(auditionFlag)) {//是需要试听的
        holder.setImageResource(R.id.PlusChildStatusIv, R.drawable.sk_course_audition);
      } else {//显示完未完成
        holder.setImageResource(R.id.PlusChildStatusIv, R.drawable.sk_course_ic_status_selector);
        // The selector drawable is selected for any finish_status other than "0", null included.
        if ("0".equals(bean.getFinish_status())) {
          statusImg.setSelected(false);
        } else {
          statusImg.setSelected(true);
        }
      }
    }
    // The defaults are set again on every bind because holders are recycled. Without this, a
    // holder last used for a final child would keep the bottom divider and bottom-rounded
    // background.
    holder.setVisible(R.id.childDivider, true);//最后一个的话要去掉
    holder.setVisible(R.id.childBottomDivider, false);
    holder.setBackgroundRes(R.id.PlusChildLl, R.drawable.item_bg_selector);

    // The last child, for example index 3 of 4, hides the inner divider, shows the bottom one and
    // takes the bottom-rounded background that closes the group's card.
    if (childPosition == groupCount - 1) {
      holder.setVisible(R.id.childDivider, false);
      holder.setVisible(R.id.childBottomDivider, true);
      holder.setBackgroundRes(R.id.PlusChildLl, R.drawable.bg_item_bottom_radius8_selector);
    }
  }


  /**
   * 展开章
   */
  public void expandChapter(int index) {
    expandChapter(index, false);
  }

  /**
   * 展开章
   */
  public void expandChapter(int index, boolean isAnimate) {
    // Returns with no change on a null or empty list. The index itself is not range-checked, so an
    // index past the end throws from get.
    if (chapters == null || chapters.size() == 0)
      return;

    // The flag is set before notifyChildrenInserted or notifyDataChanged is called, so header binding reads the new state.
    this.expandedIndex = index;
    chapters.get(index).setExpand(true);
    // The animated path reports only this group's children as inserted; the other path refreshes
    // the whole list.
    if (isAnimate) {
      notifyChildrenInserted(index);
    } else {
      notifyDataChanged();
    }
  }

  /**
   * 关闭所有展开的章
   */
  public void collapseAllChapters() {
    // Each expanded group is collapsed with an animated removal notice. The list must already be
    // set, because this loop reads chapters.size() with no null check.
    for (int i = 0; i < chapters.size(); i++) {
      if (isExpanded(i))
        collapseChapter(i, true);
    }
  }

  /**
   * 关闭章
   */
  public void collapseChapter(int index) {
    collapseChapter(index, false);
  }

  /**
   * 关闭章
   */
  public void collapseChapter(int index, boolean isAnimate) {
    // The flag is cleared before notifying, so later child counts and header binds already see the
    // group as collapsed.
    chapters.get(index).setExpand(false);
    if (isAnimate) {
      notifyChildrenRemoved(index);
    } else {
      notifyDataChanged();
    }
  }

  public boolean isExpanded(int position) {
    // State is read from the bean, so after setChapters with new beans each group follows its own
    // expand flag.
    return chapters.get(position).isExpand();
  }

  public int getExpandedIndex() {
    return expandedIndex;
  }

  public void setChapters(ArrayList<ChapterInfoBean> chapters) {
    // The list is kept by reference and the whole view is refreshed; expandedIndex is left as it
    // was.
    this.chapters = chapters;
    notifyDataChanged();
  }

  /**
   * Unlike setChapters, this does not call notifyDataChanged.
   */
  public void setAuditionFlag(String auditionFlag) {
    this.auditionFlag = auditionFlag;
  }
}
