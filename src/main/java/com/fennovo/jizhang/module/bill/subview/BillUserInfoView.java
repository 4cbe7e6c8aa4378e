/*
 * A plain FrameLayout with no content or behavior of its own; all three constructors only pass
 * their arguments on to the superclass.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BillUserInfoView extends FrameLayout {

    public BillUserInfoView(@NonNull Context context) {
        super(context);
    }

    public BillUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BillUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
