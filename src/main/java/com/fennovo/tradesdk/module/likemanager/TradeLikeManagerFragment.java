/*
 * Shows one switch bound to the persisted "trade_islike" flag, stored through Hawk. On view
 * creation the switch is set from storage, with true as the default when nothing is saved. Each
 * later toggle writes the new value back and broadcasts it as a BooleanHolder on the default
 * EventBus, so subscribers elsewhere can react without polling storage.
 */
package com.fennovo.tradesdk.module.likemanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.common.base.JiZhangBaseLazyFragment;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.param.BooleanHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 个性化推荐管理
 */

public class TradeLikeManagerFragment extends JiZhangBaseLazyFragment {

    public static TradeLikeManagerFragment newInstance() {
        return new TradeLikeManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_likemanager,container,false);
    }

    private SwitchCompat clipSwitch;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clipSwitch = view.findViewById(R.id.tradeClipSwitch);
        // A missing key yields true, so recommendations count as enabled until the user turns them
        // off.
        boolean trade_islike = Hawk.get("trade_islike", true);
        clipSwitch.setChecked(trade_islike);
        // The listener is attached only after setChecked, so restoring the stored state does not
        // itself rewrite storage or post an event.
        clipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("trade_islike",isChecked);
                // Posted after the write, so a subscriber that reads Hawk on receipt already sees
                // the new value.
                EventBus.getDefault().post(new BooleanHolder(isChecked));
            }
        });
    }

    @Override
    protected void loadData2() {

    }

}
