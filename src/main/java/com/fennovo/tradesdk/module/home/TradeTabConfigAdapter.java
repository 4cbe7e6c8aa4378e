/*
 * Shows entrance configs as RecyclerView cells from item_home_tab_config, each with an icon and a
 * name, and reports a tap to an optional listener with the position and config. The data is held
 * by reference and replaced as a whole through setConfigs, which rebinds every cell.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.EntranceConfigBean;

import java.util.List;

public class TradeTabConfigAdapter extends RecyclerView.Adapter<TradeTabConfigAdapter.TabViewHolder> {

    LayoutInflater inflater;
    List<EntranceConfigBean> configs;

    private OnItemClickListener onItemClickListener;

    public TradeTabConfigAdapter(Context context, List<EntranceConfigBean> configs) {
        this.inflater = LayoutInflater.from(context);
        this.configs = configs;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        if (configs == null) {
            return 0;
        }
        return configs.size();
    }

    @Override
    public void onBindViewHolder(final TabViewHolder holder, final int position) {
        final EntranceConfigBean config = configs.get(position);
        holder.iconView.setImageURI(config.getIcon());
        holder.nameView.setText(config.getName());

        holder.itemView.setTag(position);
        // The position and config are captured at bind time, and the listener is looked up at
        // click time, so one set after binding still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, config);
                }
            }
        });
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(inflater.inflate(R.layout.item_home_tab_config, parent, false));
    }

    /**
     * Takes the caller's list as it is, with no copy; edits made later to that list only show
     * after another notify.
     */
    public void setConfigs(List<EntranceConfigBean> configs) {
        this.configs = configs;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, EntranceConfigBean config);
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView nameView;

        public TabViewHolder(View itemView) {
            super(itemView);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.PlatformPicIv);
            nameView = (TextView) itemView.findViewById(R.id.PlatformNameTv);
        }
    }
}
