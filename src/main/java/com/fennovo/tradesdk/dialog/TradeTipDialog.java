/*
 * Subclasses fill the fields through the protected setters and then call showWith, which stores
 * the listener and shows the fragment. onCreateView later builds the whole layout in code from
 * those fields and skips parts left empty. Every clickable view goes through report, which
 * forwards the dialog and the view id, or dismisses when there is no listener or no dialog.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared body of the rebate module's small dialogs: an optional picture, a title, a message and a
 * row of buttons. A tap on the picture or a button reports that view's id as "which" to the
 * listener, which decides whether to dismiss.
 */
public class TradeTipDialog extends DialogFragment {
    private CharSequence title;
    private CharSequence message;
    private Bitmap picture;
    /**
     * NO_ID stays when setPicture is never called; the picture is then null too, so no image view
     * is built.
     */
    private int pictureId = View.NO_ID;
    /**
     * Parallel lists: index i of buttonIds and buttonTexts describe the same button, and addButton
     * keeps their sizes equal. Each call appends, so filling the same instance twice doubles the
     * buttons.
     */
    private final List<Integer> buttonIds = new ArrayList<>();
    private final List<CharSequence> buttonTexts = new ArrayList<>();
    private DialogInterface.OnClickListener listener;

    protected void setContent(CharSequence title, CharSequence message) {
        this.title = title;
        this.message = message;
    }

    protected void addButton(int id, CharSequence text) {
        buttonIds.add(id);
        buttonTexts.add(text);
    }

    protected void setPicture(int id, Bitmap picture) {
        this.pictureId = id;
        this.picture = picture;
    }

    /**
     * Content must be set before this call, because onCreateView reads the fields only when it
     * builds the view.
     */
    protected void showWith(FragmentManager manager, DialogInterface.OnClickListener listener) {
        this.listener = listener;
        // The tag is the runtime class's simple name, e.g. "TradeClipDialog", so each subclass can
        // be found in the manager under its own name.
        show(manager, getClass().getSimpleName());
    }

    /**
     * False before the dialog exists and after it is gone, since getDialog returns null then.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // pad is 16dp in pixels, e.g. density 3 gives 48 px; the message and buttons use half of
        // it, 24 px, as vertical padding.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        if (picture != null) {
            ImageView image = new ImageView(inflater.getContext());
            image.setId(pictureId);
            image.setAdjustViewBounds(true);
            image.setImageBitmap(picture);
            image.setOnClickListener(this::report);
            root.addView(image);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(inflater.getContext());
            messageView.setText(message);
            messageView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(messageView);
        }
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttonIds.size(); i++) {
            TextView button = new TextView(inflater.getContext());
            button.setId(buttonIds.get(i));
            button.setText(buttonTexts.get(i));
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            button.setOnClickListener(this::report);
            // Width 0 with weight 1 splits the row evenly, so three buttons each take a third, in
            // the order they were added.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);
        return root;
    }

    private void report(View view) {
        if (listener != null && getDialog() != null) {
            listener.onClick(getDialog(), view.getId());
        } else {
            dismiss();
        }
    }
}
