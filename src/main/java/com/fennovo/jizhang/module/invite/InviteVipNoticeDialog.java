/*
 * Dialog announcing VIP credit from an invite. It greets the current user by nickname and picks
 * its title and button text from a "viewType" argument. Its button logs an analytics event, opens
 * the VIP screen and dismisses the dialog.
 */
package com.fennovo.jizhang.module.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.ad.gm.R;
import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;

public class InviteVipNoticeDialog extends BaseDialogFragment implements View.OnClickListener {
    TextView userNameView, titleView;

    TextView actionButton;

    /**
     * Returns 2 when there are no arguments or no "viewType" entry, so a dialog built without
     * arguments shows the type1 texts.
     */
    public int getViewType() {
        Bundle arg = getArguments();
        if (arg != null) {
            return  arg.getInt("viewType",2);
        }

       return  2;

    }

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.vipNowBtn) {
            EventTracker.logEventWithLabel(getContext(), "进入VIP首页", "到账提醒");
            // Opens the VIP page with the "normal" source, then dismisses this dialog.
            MyVIPActivity.Companion.start(getActivity(), "normal");
            this.dismiss();
        } else if (id == R.id.closeBtn) {
            this.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invite_vip_notice_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userNameView = view.findViewById(com.fennovo.invoice.helper.R.id.userName);
        titleView = view.findViewById(R.id.title);
        actionButton = view.findViewById(R.id.vipNowBtn);
        actionButton.setOnClickListener(this);
        JiZhangUserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userNameView.setText(getString(R.string.invite_notice_person, userInfo.nickname()));
        } else {
            // Without user info the greeting uses "用户" in place of a nickname.
            userNameView.setText(getString(R.string.invite_notice_person, "用户"));
        }

        // viewType 2 maps to the type1 strings and 1 to the type2 strings; any other value keeps
        // the texts set in the layout.
        if (2 == getViewType()) {
            titleView.setText(R.string.invite_vip_notice_type1_title);
            actionButton.setText(R.string.invite_vip_notice_type1_btn);
        } else if (1 == getViewType()) {

            titleView.setText(R.string.invite_vip_notice_type2_title);
            actionButton.setText(R.string.invite_vip_notice_type2_btn);

        }

        view.findViewById(R.id.closeBtn).setOnClickListener(this);

    }
}
