package com.fennovo.jizhang.module.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennovo.jizhang.databinding.SkHasVipDialogBinding;

/**
 * Shown instead of the VIP guide when a member opens a VIP entry (VipHelper). productId names the
 * entry that opened it, privilegeName the privilege the member already has.
 */
public class VipHasVipDialog extends DialogFragment {

    private String productId;
    private String privilegeName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return SkHasVipDialogBinding.inflate(inflater, container, false).getRoot();
    }
}
