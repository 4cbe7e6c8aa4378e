/*
 * Non-cancelable invite prompt in two variants that differ only in their header image. The variant
 * number travels in the fragment arguments and is read in onAttach. The invite button opens the
 * invite screen and dismisses. The close button does not dismiss directly; it shows an alert
 * offering to pay later or get VIP free, and either answer dismisses this dialog.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fennovo.ad.gm.R;
import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.jizhang.module.user.UserManager;

public class InviteDialog extends BaseDialogFragment implements View.OnClickListener {

    public static InviteDialog newInstanceType1() {
        InviteDialog dialog = new InviteDialog();
        // Back presses and outside taps cannot dismiss it, so the buttons and the explain alert
        // are the way out.
        dialog.setCancelable(false);

        Bundle args = new Bundle();
        args.putInt("viewType", 1);
        dialog.setArguments(args);

        return dialog;
    }

    public static InviteDialog newInstanceType2() {
        InviteDialog dialog = new InviteDialog();
        dialog.setCancelable(false);

        Bundle args = new Bundle();
        args.putInt("viewType", 2);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Starts at 1 but is overwritten in onAttach; a Bundle without the key yields 0 there.
     */
    private int viewType = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewType = getArguments().getInt("viewType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_new_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // Any value other than 1, including 0, picks the second image.
        if (viewType == 1) {
            imageView.setImageResource(R.drawable.bg_invite_vip);
        } else {
            imageView.setImageResource(R.drawable.bg_invite_vip_dismiss_type2);
        }
        TextView viewDetail = (TextView) view.findViewById(R.id.btnInviteFriends);
        viewDetail.setOnClickListener(this);
        View closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnInviteFriends: {
                InviteActivity.start(getActivity());
                dismiss();
                break;
            }
            case R.id.closeBtn: {
                // The close button keeps this dialog open and asks through the alert instead.
                showExplainDialog();
                break;
            }
        }
    }

    public void showExplainDialog() {
        // The alert wording depends on whether the user already has VIP.
        String lastText = UserManager.isVip() ? "以后花钱才能续费VIP哦" : "以后花钱才能体验VIP哦";
        new AlertDialog.Builder(getContext())
                .setMessage(lastText)
                .setNegativeButton("以后花钱买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .setPositiveButton("免费获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive answer does the same as the invite button.
                        InviteActivity.start(getActivity());
                        dismiss();
                    }
                })
                .show();
    }
}
