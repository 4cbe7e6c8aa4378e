package com.fennovo.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.common.R;
import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.common.recycleview.BaseRecycleViewAdapter;
import com.fennovo.common.recycleview.BaseRecycleViewHolder;

import java.util.List;

/**
 * A bottom list dialog: one row per item (the item's toString) and a cancel button. Tapping a row
 * reports the item to the listener, which closes the dialog when it is done; cancel only closes.
 * A caller may give its own DialogListAdapter for other rows; subclasses may give another layout
 * with a dialogListContainer list.
 */
public class SharkBottomListDialog<T> extends BaseDialogFragment {

    public interface DialogItemListener<T> {
        void onItemSelected(T item);
    }

    private List<T> items;
    private DialogListAdapter<T> adapter;
    private DialogItemListener<T> itemListener;

    public List<T> getItems() {
        return items;
    }

    /** Works before or after the view exists. */
    public void setItems(List<T> items) {
        this.items = items;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public DialogListAdapter<T> getAdapter() {
        return adapter;
    }

    /** Set it before show; the default adapter is used otherwise. */
    public void setAdapter(DialogListAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemListener(DialogItemListener<T> listener) {
        this.itemListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        RecyclerView recyclerView = view.findViewById(R.id.dialogListContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (adapter == null) {
            adapter = new DialogListAdapter<>(getContext());
        }
        adapter.setOnItemClickListener((v, position) -> {
            if (itemListener != null) {
                itemListener.onItemSelected(items.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        if (items != null) {
            adapter.setItems(items);
        }
        View cancel = view.findViewById(R.id.cancelBtn);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Rows from getItemLayoutId(), whose itemText view (if any) shows the item's toString.
     */
    public static class DialogListAdapter<T> extends BaseRecycleViewAdapter<T> {

        public DialogListAdapter(Context context) {
            super(context);
        }

        public int getItemLayoutId() {
            return R.layout.sk_bottom_list_dialog_item;
        }

        @Override
        public BaseRecycleViewHolder<T> createHolder(ViewGroup parent, int viewType) {
            return new BaseRecycleViewHolder<T>(inflater.inflate(getItemLayoutId(), parent, false)) {
                @Override
                public void bind(T data) {
                    TextView text = itemView.findViewById(R.id.itemText);
                    if (text != null) {
                        text.setText(String.valueOf(data));
                    }
                }
            };
        }
    }
}
