/*
 * Frame layout that inflates the roll bar layout into itself when constructed. All three
 * constructors chain to the three-argument one, which runs initView after the superclass setup.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class InviteRollBarView extends FrameLayout {

    public InviteRollBarView(@NonNull Context context) {
        this(context, null);
    }

    public InviteRollBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteRollBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's views as its children, so the
        // flipper can be found by id right after.
        View.inflate(getContext(), R.layout.invite_roll_bar_new, this);
        ViewFlipper flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
    }
}
