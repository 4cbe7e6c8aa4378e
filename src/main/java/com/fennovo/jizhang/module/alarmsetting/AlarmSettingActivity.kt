/*
 * Hosts the alarm settings screen. It applies the skin, inflates the layout and sets the toolbar
 * title. It also clears a first-time red dot when one is showing, posts a BaseState event, and
 * adds AlarmSettingFragment.
 */
package com.fennovo.jizhang.module.alarmsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class AlarmSettingActivity : BaseSubToolbarActivity() {

    companion object {
        /**
         * A null context is ignored and nothing is started.
         */
        fun launch(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, AlarmSettingActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skin is applied before setContentView, so it is in place before the layout is
        // inflated.
        SkinManager.applySkin(this)

        setContentView(R.layout.activity_alarm_setting)
        initToolbar()

        setToolbarTitle(getString(R.string.title_alarm_settings))
        if (AppUtils.shouldShowRedDot()) {
            AppUtils.clearFirstRedDot()
        }
        EventBus.getDefault().post(BaseState())
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AlarmSettingFragment())
                .commit()
        }
    }
}
