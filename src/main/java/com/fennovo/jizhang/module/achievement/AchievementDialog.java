/*
 * Centered dialog fragment whose width comes from lock_share_view_width. Both values are set in
 * onCreate on fields inherited from BaseDialogFragment, and the view is whatever the base class
 * inflates.
 */
package com.fennovo.jizhang.module.achievement;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.invoice.helper.R;

public class AchievementDialog extends BaseDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gravity = Gravity.CENTER;
        width = getResources().getDimensionPixelSize(R.dimen.lock_share_view_width);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the base view unchanged; nothing is bound here.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        return contentView;
    }
}
