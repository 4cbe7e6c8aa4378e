/*
 * Shows the user's red-packet list in a hosted fragment under a back-enabled title. When started
 * with source 1 it sets the shared TradeHomeActivity.functionType to 1. On back or the up button
 * it then resets that value to 0, reopens the home screen on its red-packet list function and
 * finishes.
 */
package com.fennovo.tradesdk.module.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;

/**
 * 我的红包
 */
public class TradeRedPacketListActivity extends TradeSappBaseActivity {

    TradeRedpacketListFragment listFragment;

    /**
     * Read once in onCreate; it is 0 when the intent carries no source extra, as with
     * startNewTask.
     */
    private int source;
    private int getSource(){
        return getIntent().getIntExtra("source",0);
    }

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, TradeRedPacketListActivity.class);
        // The new-task flag allows starting this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithSource(Context context,  int source) {
        Intent intent = new Intent(context, TradeRedPacketListActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("我的红包", true);
        listFragment = TradeRedpacketListFragment.newInstance();
        source = getSource();
        if(source==1){
            TradeHomeActivity.functionType = 1;
        }
        startFragment(listFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With source 1, back leaves through the home screen instead of only closing this
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(source==1){
                TradeHomeActivity.functionType = 0;
                TradeHomeActivity.startWithFunction(this,"领取红包","redlist");
                finish();
            } else {
                return super.onKeyDown(keyCode,event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // android.R.id.home is the action-bar up button; it takes the same source-1 route as the
        // back key.
        if (id == android.R.id.home) {
            if(source==1){
                TradeHomeActivity.functionType = 0;
                TradeHomeActivity.startWithFunction(this,"领取红包","redlist");
                finish();
                return true;
            }else{
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
