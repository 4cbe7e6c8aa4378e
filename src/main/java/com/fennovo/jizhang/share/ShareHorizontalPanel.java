/*
 * A LinearLayout that inflates a horizontally scrolling RecyclerView of ShareItem icons with
 * labels and reports a tapped item to an OnShareClickListener. Callers must call setupAdapter
 * before setItems, since the adapter is created only there. They must also supply items before the
 * list lays out, because getItemCount reads the list without a null check.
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

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;

import java.util.List;

public class ShareHorizontalPanel extends LinearLayout {

    public interface OnShareClickListener{
        void onShareClick(ShareItem shareItem);
    }

    /**
     * Null until set; taps are then ignored.
     */
    private OnShareClickListener listener;

    RecyclerView recyclerView;

    ShareAdapter adapter;

    public ShareHorizontalPanel(Context context) {
        this(context,null);
    }

    public ShareHorizontalPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareHorizontalPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        initViews();
    }

    private void initViews(){
        View.inflate(getContext(), R.layout.sk_subview_share_horizontal_panel,this);
        recyclerView = findViewById(R.id.shareList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));

    }

    public void setItems(List<ShareItem> items){
        adapter.setItems(items);
    }

    public void setupAdapter(){
        adapter = new ShareAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Colors the first child view, if there is one.
     */
    public void setBgColor(int color){
        if(getChildCount()>0){
            getChildAt(0).setBackgroundColor(color);
        }
    }

    public void setOnShareClickListener(OnShareClickListener listener){
        this.listener = listener;
    }

    private class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder>{

        LayoutInflater inflater;

        List<ShareItem> items;

        ShareAdapter(Context context){
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // Reads items directly, so they must be non-null by the first layout pass.
            return items.size();
        }

        public void setItems(List<ShareItem> items){
            this.items = items;

            // Rebinds every row, since no diff is computed for the new list.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ShareViewHolder holder, int position) {

            // The last item gets a 15dp right margin, e.g. index 3 of 4. Every other item gets
            // back the margin recorded when its holder was created, which matters because a
            // recycled holder may have been last before.
            if(items.size()-1 == position){
                ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).rightMargin = DensityUtils.dpToPx(15);
            }else{
                ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).rightMargin = holder.defaultRightMargin;
            }

            ShareItem item = items.get(position);

            holder.label.setText(item.label);
            holder.icon.setImageResource(item.iconRes);


        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShareViewHolder(inflater.inflate(R.layout.sk_share_menu_item,parent,false));
        }

        class ShareViewHolder extends RecyclerView.ViewHolder{

            ImageView icon;
            TextView label;
            int defaultRightMargin;

            public ShareViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.socialize_image_view);
                label = itemView.findViewById(R.id.socialize_text_view);
                // Records the layout's own right margin once, before any bind changes it, so later
                // binds can restore it.
                defaultRightMargin = ((ViewGroup.MarginLayoutParams)itemView.getLayoutParams()).rightMargin;

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            // getLayoutPosition finds the item at tap time, so the index matches
                            // the list as currently laid out.
                            listener.onShareClick(items.get(getLayoutPosition()));
                        }
                    }
                });
            }
        }
    }

}
