/*
 * Shows share targets in two horizontal rows, each a RecyclerView driven by its own
 * ShareMenuAdapter. Callers must run setupAdapters before either set*Items method, because both
 * call into adapter1 and adapter2, which are null until then. The first row keeps only items whose
 * app is installed, while the second shows its list unfiltered. A tap on any item goes to
 * shareClickListener, which is read at click time, so it can be set before or after the items.
 */
package com.fennovo.share;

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
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SharkHorizontalPanelTwoLine extends LinearLayout {
  RecyclerView recyclerView1;
  RecyclerView recyclerView2;

  ShareMenuAdapter adapter1;
  ShareMenuAdapter adapter2;

  ShareItemClickListener shareClickListener;

  public SharkHorizontalPanelTwoLine(Context context) {
    this(context, null);
  }

  public SharkHorizontalPanelTwoLine(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SharkHorizontalPanelTwoLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with this as the root makes both rows children of this panel, so the findViewById
    // calls below find them.
    inflate(getContext(), R.layout.sk_subview_share_horizontal_panel_tow_line, this);

    recyclerView1 = findViewById(R.id.shareList1);
    recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

    recyclerView2 = findViewById(R.id.shareList2);
    recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
  }

  /**
   * Builds a new list and leaves the caller's list untouched. For example, of three items where
   * one platform's app is missing, two are shown. A null list throws at the loop.
   */
  public void setFirstLineItems(List<ShareItem> items) {
    List<ShareItem> itemsToDisplay = new ArrayList<>();
    for (ShareItem item : items) {
      if (item.isAppInstalled(getContext())) {
        itemsToDisplay.add(item);
      }
    }
    adapter1.setItems(itemsToDisplay);
  }

  /**
   * The adapter keeps a reference to this list rather than a copy.
   */
  public void setSecondLineItems(List<ShareItem> items) {
    adapter2.setItems(items);
  }

  public void setupAdapters() {
    adapter1 = new ShareMenuAdapter(getContext());
    recyclerView1.setAdapter(adapter1);

    adapter2 = new ShareMenuAdapter(getContext());
    recyclerView2.setAdapter(adapter2);
  }

  public void setOnShareClickListener(ShareItemClickListener listener) {
    this.shareClickListener = listener;
  }


  /**
   * items is null until setItems runs, and both getItemCount and binding read it without a check.
   */
  private class ShareMenuAdapter extends RecyclerView.Adapter<ShareMenuAdapter.ShareViewHolder> {
    LayoutInflater inflater;
    List<ShareItem> items;

    ShareMenuAdapter(Context context) {
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
      return this.items.size();
    }

    public void setItems(List<ShareItem> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
      // Only the last item gets a 15 dp right margin, which pads the end of the row. Other items
      // get back the margin saved when the holder was created, because a recycled holder may still
      // carry the wider margin from an earlier last position. With five items, position 4 gets 15
      // dp.
      if (items.size() - 1 == position) {
        // last item
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.rightMargin = DensityUtils.dp2px(15);
      } else {
        ((MarginLayoutParams) holder.itemView.getLayoutParams()).rightMargin = holder.defaultRightMargin;
      }
      ShareItem item = items.get(position);


      holder.title.setText(item.label);
      // When imageUri is set, a Fresco image with auto-playing animations replaces the icon. Both
      // branches set both visibilities because a recycled holder keeps the previous item's state.
      if (item.imageUri != null) {
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(item.imageUri);
        controllerBuilder.setAutoPlayAnimations(true);
        holder.drawee.setController(controllerBuilder.build());
        holder.drawee.setVisibility(VISIBLE);
        holder.icon.setVisibility(GONE);
      } else {
        holder.drawee.setVisibility(GONE);
        holder.icon.setImageResource(item.iconRes);
        holder.icon.setVisibility(VISIBLE);
      }
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ShareViewHolder(inflater.inflate(R.layout.sk_share_menu_item, parent, false));
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
      ImageView icon;
      TextView title;
      SimpleDraweeView drawee;
      int defaultRightMargin;

      public ShareViewHolder(View itemView) {
        super(itemView);
        // Read before any binding changes it. Inflating with the parent but without attaching
        // gives RecyclerView layout params, which extend MarginLayoutParams, so the cast holds.
        defaultRightMargin = ((MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
        icon = itemView.findViewById(R.id.socialize_image_view);
        title = itemView.findViewById(R.id.socialize_text_view);
        drawee = itemView.findViewById(R.id.simple_drawee_view);

        itemView.setOnClickListener(v -> {
          if (shareClickListener != null) {
            // getLayoutPosition looks up the item shown at click time, so the lookup follows any
            // list change made after binding.
            shareClickListener.onItemClick(items.get(getLayoutPosition()));
          }
        });
      }
    }
  }
}
