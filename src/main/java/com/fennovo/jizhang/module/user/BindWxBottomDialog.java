/*
 * The sheet's content is built in code: a vertical LinearLayout with two centred text rows made by
 * createItem. Each row carries the resource id that the callback receives, so the caller tells the
 * choices apart by id rather than by position. The callback may be left unset, and a tap then only
 * closes the sheet.
 */
package com.fennovo.jizhang.module.user;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet for a bound WeChat account: change it (R.id.change) or unbind it (R.id.unbind). The id of
 * the chosen item goes to the callback and the sheet closes.
 */
public class BindWxBottomDialog extends BottomSheetDialogFragment {

    public interface BindWxCallback {
        void onItemSelected(int id);
    }

    /**
     * Held only in memory. A fragment re-created by the system starts with null here until
     * setCallback is called again.
     */
    BindWxCallback callback;

    public static BindWxBottomDialog newInstance() {
        return new BindWxBottomDialog();
    }

    public void setCallback(BindWxCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createItem(layout, R.id.change, "换绑微信"));
        layout.addView(createItem(layout, R.id.unbind, "解绑微信"));
        return layout;
    }

    private TextView createItem(ViewGroup parent, int id, String text) {
        TextView item = new TextView(parent.getContext());
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16dp converted to pixels for the current screen, e.g. 32 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemSelected(v.getId());
            }
            // Dismissed after the callback, so the callback runs while the sheet is still
            // attached.
            dismiss();
        });
        return item;
    }
}
