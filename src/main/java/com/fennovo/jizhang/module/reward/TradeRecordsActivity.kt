/*
 * Hosts one TradeRecordsFragment for the type passed in the launch intent, defaulting to 1 when
 * none is given. A text view opens the invalid-records screen. While alive, the activity is
 * registered on the default EventBus. When a theme state arrives that is fixed and not dark, it
 * reapplies the skin and rebuilds the fragment so the new look takes effect.
 */
package com.fennovo.jizhang.module.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.SkinThemeState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeRecordsActivity : BaseSubToolbarActivity() {

    companion object RecordsLauncher{
        fun start(context:Activity?,type:Int){
            context?.run {
                val intent = Intent(context, TradeRecordsActivity::class.java)
                // Stored under "type", the key both onCreate and onMessageEvent read back.
                intent.putExtra("type",type)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.activity_trade_records)
        setupToolbar()
        setToolbarTitle("兑换记录")
        // Paired with the unregister in onDestroy; this activity stays subscribed only between
        // those two calls.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_trade_record).setOnClickListener {
            TradeInvalidRecordsActivity.start(this)
        }
       // The fragment is added only on first creation, because on recreation the fragment manager
       // restores the existing one and a second add would stack a duplicate in the container.
       if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_container, TradeRecordsFragment.newInstance(intent.getIntExtra("type",1)),"trade_records").commitAllowingStateLoss()
   }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler changes the skin and fragment transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(state: SkinThemeState) {
        // Every other theme state, dark or not fixed, is ignored here.
        if (!state.isDark() && state.isFixed()) {
            SkinManager.applySkin(this)
            // Replace swaps out the fragment under the same tag, so one instance with the same
            // type remains, now built after the skin was reapplied.
            supportFragmentManager?.beginTransaction()?.replace(R.id.fl_container, TradeRecordsFragment.newInstance(intent.getIntExtra("type",1)),"trade_records")?.commitAllowingStateLoss()
        }
    }
}
