/*
 * Bottom-sheet dialog with male, female and cancel choices. display shows it and stores the
 * caller's listener. Each tap passes the dialog and the tapped view's id to that listener, so the
 * listener picks the gender and dismisses the dialog. The window is bottom-aligned, full width and
 * dimmed behind.
 */
package com.fennovo.jizhang.common.userprofile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.jizhang.common.R;

public class UserGenderBottomDialog extends DialogFragment implements View.OnClickListener {
    DialogInterface.OnClickListener clickListener;

    public static UserGenderBottomDialog newInstance() {
        return new UserGenderBottomDialog();
    }

    /**
     * show only commits a fragment transaction that runs later, so the listener is already set
     * before any view can be tapped.
     */
    public void display(FragmentManager fm, DialogInterface.OnClickListener listener) {
        show(fm, "user_avatar_dialog");
        this.clickListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Bottom gravity with full width and zero decor padding makes the dialog sit as an
        // edge-to-edge sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The listener gets the view id, not a position index, and compares it with R.id.male,
        // R.id.female or R.id.cancelBtn.
        DialogInterface.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(getDialog(), v.getId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.SK_Dialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_jizhang_user_gender_bottom_dialog, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed the listener is dropped. A dialog restored by the system
        // therefore ignores taps, because nothing calls display on it again.
        this.clickListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.male).setOnClickListener(this);
        view.findViewById(R.id.female).setOnClickListener(this);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
    }
}
