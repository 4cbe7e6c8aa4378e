/*
 * Shows the signed-in user's VIP expiry, avatar and nickname without any network call. Once the
 * view exists, initViews looks up the three views and bindUserInfo fills them. The expiry comes
 * from a TabConfigBean stored in Hawk for the current user; the avatar and name come from
 * UserSession.
 */
package com.fennovo.tradesdk.module.myvip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.TabConfigBean;
import app.text.DateUtils2;

public class TradeMyVipFragment extends TradeBaseFragment {

    private SimpleDraweeView avatarIv;

    private TextView nameTv;

    private TextView tipTv;

    public TradeMyVipFragment() {
        // Required empty public constructor
    }


    public static TradeMyVipFragment newInstance() {
        return new TradeMyVipFragment();
    }

    @Override
    protected void loadData2() {

    }

    /**
     * Must run before bindUserInfo, which writes to these fields.
     */
    public void initViews(View view) {
        avatarIv = view.findViewById(com.fennovo.tradesdk.R.id.TradeVipUserAvatarIv);
        nameTv = view.findViewById(com.fennovo.tradesdk.R.id.TradeVipUserNameTv);
        tipTv = view.findViewById(com.fennovo.tradesdk.R.id.TradeVipUserTipTv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.tradesdk.R.layout.fragment_trade_myvip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindUserInfo();
    }

    private void bindUserInfo() {
        // The key is "TabConfigLocal" plus the user id; for user id "42" it is "TabConfigLocal42".
        // A config must already be stored under that key for the current user.
        TabConfigBean memberInfo = Hawk.get("TabConfigLocal"+UserSession.getUserId());
        // The normalized end time is followed by 到期 ("expires").
        tipTv.setText(DateUtils2.normalizeDate(memberInfo.getVip_end_time()) + "到期");

        JiZhangUserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // The avatar is replaced only when a photo URI exists, otherwise the layout's default
            // image stays. The nickname is set whenever user info exists.
            if (!TextUtils.isEmpty(userInfo.photo)) {
                avatarIv.setImageURI(userInfo.photo);
            }
            nameTv.setText(userInfo.nickname());
        }
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }
}
