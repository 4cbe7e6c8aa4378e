/*
 * A LinearLayout holding two horizontal RecyclerViews of ShareItems, each with its own adapter,
 * which report taps on either row to one OnShareListener. The first row keeps only items whose
 * isInstalled check passes; the second shows its list unfiltered. Items with an imageUri load it
 * through Fresco into a drawee view, and the rest show their icon resource. setupAdapters must run
 * before either setter, and both lists must be set before the rows lay out, because getItemCount
 * reads them without a null check.
 */
package com.fennovo.jizhang.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SharkHorizontalPanelTwoLine extends LinearLayout {

    OnShareListener listener;

    RecyclerView firstRecyclerView;
    RecyclerView secondRecyclerView;



    TwoLineAdapter firstAdapter;
    TwoLineAdapter secondAdapter;

    public SharkHorizontalPanelTwoLine(Context context) {
        this(context, null);
    }

    public SharkHorizontalPanelTwoLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharkHorizontalPanelTwoLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.sk_subview_share_horizontal_panel_tow_line, this);

        firstRecyclerView = findViewById(R.id.shareList1);

        firstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        secondRecyclerView = findViewById(R.id.shareList2);

        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Copies passing items into a new list, leaving the caller's list untouched; e.g. WEIXIN, QQ
     * and a custom item, with only the WEIXIN app present, leave WEIXIN and the custom item.
     */
    public void setFirstItems(List<ShareItem> items){

        List<ShareItem> partialItems = new ArrayList<>();
        for (ShareItem item:items){
            if(item.isInstalled(getContext())){
                partialItems.add(item);
            }
        }

        firstAdapter.setItems(partialItems);
    }

    public void setSecondItems(List<ShareItem> items){
        // There is no install filter here, so custom entries in the second row always show.
        secondAdapter.setItems(items);
    }

    public void setupAdapters(){
        firstAdapter = new TwoLineAdapter(getContext());
        firstRecyclerView.setAdapter(firstAdapter);

        secondAdapter = new TwoLineAdapter(getContext());
        secondRecyclerView.setAdapter(secondAdapter);
    }

    public void setOnShareClickListener(OnShareListener listener){
        this.listener = listener;
    }

    private class TwoLineAdapter extends RecyclerView.Adapter<TwoLineAdapter.TwoLineViewHolder>{

        LayoutInflater inflater;

        List<ShareItem> items;

        TwoLineAdapter(Context context){
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<ShareItem> items){
            this.items = items;

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(TwoLineViewHolder holder, int position) {

            // Same margin rule as the single-row panel: 15dp after the last item and the recorded
            // default elsewhere, restored because holders are recycled.
            if(items.size()-1 == position){
                ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).rightMargin = DensityUtils.dpToPx(15);
            }else {
                ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).rightMargin = holder.defaultRightMargin;
            }

            ShareItem item = items.get(position);

            holder.label.setText(item.label);

            // Both views' visibility is set on every bind, since a recycled holder may last have
            // shown the other kind of item; animated images play automatically.
            if(item.imageUri!=null){
                holder.photoView.setController(Fresco.newDraweeControllerBuilder().setUri(item.imageUri).setAutoPlayAnimations(true).build());
                holder.photoView.setVisibility(VISIBLE);
                holder.icon.setVisibility(GONE);
            }else {
                holder.photoView.setVisibility(GONE);
                holder.icon.setVisibility(VISIBLE);
                holder.icon.setImageResource(item.iconRes);
            }

        }

        @Override
        public TwoLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TwoLineViewHolder(inflater.inflate(R.layout.sk_share_menu_item,parent,false));
        }

        class TwoLineViewHolder extends RecyclerView.ViewHolder{

            ImageView icon;
            TextView label;

            SimpleDraweeView photoView;

            int defaultRightMargin;

            public TwoLineViewHolder(View itemView) {
                super(itemView);
                // Read before any bind changes the margin, so it holds the layout's original
                // value.
                defaultRightMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
                icon = itemView.findViewById(R.id.socialize_image_view);
                label = itemView.findViewById(R.id.socialize_text_view);

                photoView = itemView.findViewById(R.id.simple_drawee_view);

                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        // Both rows share this listener; the item is looked up in this adapter's
                        // own list by its current layout position.
                        listener.onShare(items.get(getLayoutPosition()));
                    }
                });
            }
        }
    }
}
