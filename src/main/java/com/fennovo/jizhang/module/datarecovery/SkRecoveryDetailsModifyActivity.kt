/*
 * Hosts the screen for editing a recovered record. The launcher passes a serialized RecoveryBean
 * as the "recoveryBeanJson" extra, and onCreate applies the skin, hides the default toolbar and
 * hands that string to SkRecoveryDetailsModifyFragment.createInstance.
 */
package com.fennovo.jizhang.module.datarecovery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkRecoveryDetailsModifyActivity : BaseSubToolbarActivity() {
    //序列化的RecoveryBean
    val recoveryBeanJson: String
        get() {
            // A missing extra yields an empty string, which is what the fragment then receives.
            val json = intent.getStringExtra("recoveryBeanJson")
            return json ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        setContentView(R.layout.sk_activity_edit_record_details_v9)

        //隐藏默认toolbar
        val toolbar = findViewById<View>(R.id.toolbar)
        toolbar.visibility = View.GONE

        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        // The fragment is added unless it was restored with the activity.
        if (savedInstanceState == null) ft.add(R.id.fragment_container, SkRecoveryDetailsModifyFragment.createInstance(recoveryBeanJson)).commitAllowingStateLoss()
    }

    companion object Launcher {
        /**
         * 打开编辑流水界面
         */
        fun start(activity: Activity?, recoveryBeanJson: String) {
            // A null activity skips the launch; the extra key must match the one recoveryBeanJson
            // reads.
            if (activity != null) {
                val bundle = Intent(activity, SkRecoveryDetailsModifyActivity::class.java)
                bundle.putExtra("recoveryBeanJson", recoveryBeanJson)
                activity.startActivity(bundle)
            }
        }
    }
}
