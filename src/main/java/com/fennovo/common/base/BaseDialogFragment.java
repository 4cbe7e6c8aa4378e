/*
 * Base DialogFragment that drops the title bar and applies a shared dialog style. Once the
 * Activity exists, it sizes and places the dialog window: full width, content height, centered by
 * default, with the background dimmed.
 */
package com.fennovo.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennovo.common.R;

public class BaseDialogFragment extends DialogFragment {

    protected int gravity = Gravity.CENTER;
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // gravity is read here, so setGravity only takes effect when called before
        // onActivityCreated.
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Zero decor padding lets the content reach the window edges at full width.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SK_Base_Dialog);
    }
}
