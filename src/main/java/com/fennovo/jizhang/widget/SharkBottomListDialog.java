/*
 * Shows a dialog at the bottom of the screen listing items of any type, each row displaying the
 * item's toString, with a cancel button below. Items can be set before or after the view exists:
 * setItems stores them and updates an adapter that already exists, and onViewCreated applies any
 * stored list. A tap on a row goes from the view holder through the adapter's listener to
 * itemListener, and then the dialog dismisses itself.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.common.recycleview.BaseRecycleViewAdapter;
import com.fennovo.common.recycleview.BaseRecycleViewHolder;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class SharkBottomListDialog<T> extends BaseDialogFragment {

    RecyclerView recyclerView;

    SharkBottomListDialog<T>.ItemAdapter adapter;
    List<T> items;

    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }

    ItemClickListener<T> itemListener;

    public SharkBottomListDialog() {
    }

    /**
     * Keeps the list for onViewCreated, and updates the adapter at once when it already exists.
     */
    public void setItems(List<T> items) {
        this.items = items;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public void setItemListener(ItemClickListener<T> listener) {
        this.itemListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the bottom gravity in onCreate, before the view is built.
        setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_bottom_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.dialogListContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Adds a 0.3dp divider, converted to pixels, between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.line_color))
                .size(DensityUtils.dp2px(getContext(), 0.3f))
                .build());

        adapter = new ItemAdapter(getContext());
        // itemListener is called directly, so it must be set before any row can be tapped; the
        // dialog dismisses after the callback returns.
        adapter.setItemClickListener(item -> {
            itemListener.onItemClick(item);
            dismiss();
        });

        recyclerView.setAdapter(adapter);

        // Applies items that were supplied before the view existed.
        if(items != null){
            adapter.setItems(items);
        }

        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            dismiss();
        });
    }



    class ItemAdapter extends BaseRecycleViewAdapter<T> {

        LayoutInflater inflater;
        /**
         * Raw ItemClickListener type, set through setItemClickListener.
         */
        ItemClickListener itemClickListener;

        public ItemAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setItemClickListener(ItemClickListener<T> listener){
            this.itemClickListener = listener;
        }

        /**
         * Each holder captures itemClickListener when it is created, so replacing the listener
         * afterwards reaches only holders created later.
         */
        @Override
        public BaseRecycleViewHolder<T> createHolder(ViewGroup parent, int viewType) {
            // for item click listener, should put it into holder, only one time
            return new ItemViewHolder(inflater.inflate(R.layout.sk_bottom_list_dialog_item, parent, false), itemClickListener);
        }

        class ItemViewHolder extends BaseRecycleViewHolder<T>  {

            TextView textView;

            public ItemViewHolder(@NonNull View itemView, ItemClickListener<T> listener) {
                super(itemView);
                textView = itemView.findViewById(R.id.itemText);
                textView.setOnClickListener(v -> {
                    // Looks up the tapped item at click time by the holder's layout position, so a
                    // recycled holder reports its current row. Only the text view is clickable,
                    // not the whole row.
                    listener.onItemClick(ItemAdapter.this.items.get(getLayoutPosition()));
                });
            }

            @Override
            public void bind(T data) {
                // The item's toString is its label, so T needs a readable toString for the rows to
                // make sense.
                textView.setText(data.toString());
            }
        }

    }

}
