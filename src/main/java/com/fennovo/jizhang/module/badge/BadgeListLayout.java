/*
 * Vertical list of badge groups; each row shows a title, a count and a grid of badge icons.
 * setData hands the list to BadgeAdapter, each bound row hands its group's badges to its own
 * BadgeIconAdapter, and a tap on an icon reaches the one OnBadgeClickListener stored on this
 * layout. setupAdapter must run before setData, since adapter stays null until then. Both adapters
 * keep the given lists by reference and redraw everything on each set.
 */
package com.fennovo.jizhang.module.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.ATMostGridView;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class BadgeListLayout extends LinearLayout {

  BadgeAdapter adapter;
  RecyclerView recyclerView;
  /**
   * Read at click time rather than copied into views, so a listener set after icons exist still
   * receives their taps.
   */
  OnBadgeClickListener clickListener;

  public BadgeListLayout(Context context) {
    this(context, null);
  }

  public BadgeListLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Every constructor ends here; initView inflates the layout with this view as its parent and
   * attaches it.
   */
  public BadgeListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.ab_badge_list_layout, this);
    recyclerView = findViewById(R.id.recycler);
    // LinearLayoutManager defaults to vertical, giving one row per group.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public void setupAdapter() {
    adapter = new BadgeAdapter(getContext());
    recyclerView.setAdapter(adapter);
  }

  public void setData(List<NetRespBadgeList.BadgeItemBean> list) {
    adapter.setItems(list);
  }

  public void setOnBadgeClickListener(OnBadgeClickListener listener) {
    this.clickListener = listener;
  }

  public interface OnBadgeClickListener {
    void onBadgeClick(BadgeBean badgeBean);
  }

  class BadgeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<NetRespBadgeList.BadgeItemBean> badges;
    LayoutInflater inflater;

    public BadgeAdapter(Context ctx) {
      inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
      // A null list counts as empty, so no row is bound before data arrives or after
      // setData(null).
      return badges == null ? 0 : badges.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
      holder.bindView(badges.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new BadgeItemViewHolder(inflater.inflate(R.layout.ab_badge_list_item, parent, false));
    }

    /**
     * No diffing: every change rebinds all rows.
     */
    public void setItems(List<NetRespBadgeList.BadgeItemBean> list) {
      this.badges = list;
      notifyDataSetChanged();
    }

    class BadgeItemViewHolder extends BaseViewHolder<NetRespBadgeList.BadgeItemBean> {

      View root;
      TextView titleView;
      TextView countView;
      ATMostGridView iconGrid;
      BadgeIconAdapter iconAdapter;

      public BadgeItemViewHolder(View itemView) {
        super(itemView);
      }

      @Override
      public void createView(View convertView) {
        root = findViewById(R.id.root);
        titleView = findViewById(R.id.title);
        countView = findViewById(R.id.count);
        iconGrid = findViewById(R.id.iconGrid);
        // Each row holder owns one icon adapter, built once and reused for every group bound into
        // that row.
        iconAdapter = new BadgeIconAdapter(BadgeListLayout.this.getContext());
        iconGrid.setAdapter(iconAdapter);
      }

      @Override
      public void bindView(NetRespBadgeList.BadgeItemBean bean) {
        setTopMargin(root);
        titleView.setText(bean.title);
        countView.setText(bean.exists_count);
        iconGrid.setAdapter(iconAdapter);
        iconAdapter.setBadges(bean.list);
      }

      public void setTopMargin(View v) {
        // Only the first row has no top gap; for example, position 0 gets margin 0 and position 3
        // gets dpToPx(10) above it.
        if (getLayoutPosition() == 0) {
          // The cast requires the row root's layout params to be MarginLayoutParams, or a
          // ClassCastException follows.
          ViewGroup.MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
          params.setMargins(0, 0, 0, 0);
        } else {
          ViewGroup.MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
          params.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
        }
      }
    }
  }

  class BadgeIconAdapter extends BaseAdapter {

    List<BadgeBean> badges;
    LayoutInflater inflater;

    BadgeIconAdapter(Context ctx) {
      inflater = LayoutInflater.from(ctx);
    }

    public void setBadges(List<BadgeBean> badges) {
      this.badges = badges;
      this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      // A null list yields an empty grid; getItem and getView index the list directly.
      return badges == null ? 0 : badges.size();
    }

    @Override
    public Object getItem(int position) {
      return badges.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      IconViewHolder holder;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.ab_badge_list_item_icon, null, false);
        holder = new IconViewHolder();
        holder.iconView = convertView.findViewById(R.id.iconImage);
        holder.nameView = convertView.findViewById(R.id.name);
        convertView.setTag(holder);
        // The listener is set once per new view; it indexes this adapter's current badges at click
        // time, so after setBadges a tap maps to the latest list.
        convertView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Local copy, so the null check and the call use the same listener reference.
            OnBadgeClickListener listener = clickListener;
            if (listener != null) {
              listener.onBadgeClick(badges.get(((IconViewHolder) v.getTag()).position));
            }
          }
        });
      } else {
        holder = (IconViewHolder) convertView.getTag();
      }
      // Updated for new and recycled views alike; the click handler relies on it.
      holder.position = position;
      BadgeBean bean = badges.get(position);
      holder.nameView.setText(bean.name);
      holder.iconView.setImageResource(NetRespBadgeList.BadgeItemBean.getResItemIconSelector(bean.name));
      // A non-zero is_exists marks the badge as earned; icon and name both take the selected
      // state, the same test BadgeDialog and BadgeActivity use.
      boolean got = bean.is_exists != 0;
      holder.iconView.setSelected(got);
      holder.nameView.setSelected(got);
      return convertView;
    }

    class IconViewHolder {
      ImageView iconView;
      TextView nameView;
      // The position the view shows now, read at click time since a reused view moves.
      int position;
    }
  }
}
