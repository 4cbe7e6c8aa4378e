/*
 * Shows how one kind of personal information is collected, chosen by an integer type passed in the
 * "showType" extra. The activity reuses the layout of the list screen and builds its toolbar title
 * from titleForType. It passes the same type to PrivacyInfoDetailFragment, so the title and the
 * fragment always match.
 */
package com.fennovo.jizhang.module.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class PrivacyInfoDetailActivity : BaseSubToolbarActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this, -1)
        setContentView(R.layout.activity_privacy_info)
        initToolbar()
        // A missing extra defaults to 0, so the screen shows the avatar entry.
        val showType =  intent.getIntExtra("showType", 0)
        // For example, type 3 gives "手机号收集情况", and an unknown type leaves only "收集情况".
        setToolbarTitle(titleForType(showType)+"收集情况")
        // Adds the fragment only on first creation, because a restored fragment is already present
        // after recreation.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, PrivacyInfoDetailFragment.newInstance(showType))
            .commitAllowingStateLoss()
    }
    
    /**
     * Maps types 0 through 7 to their display names and returns an empty string for any other
     * value.
     */
    private fun titleForType(type: Int): String {
        return when (type) {
            0 -> {
                "头像"
            }
            1 -> {
                "昵称"
            }
            2 -> {
                "性别"
            }
            3 -> {
                "手机号"
            }
            4 -> {
                "微信账号"
            }
            5 -> {
                "应急联系方式"
            }
            6 -> {
                "设备信息"
            }
            7 -> {
                "图片"
            }
            else -> {
                ""
            }
        }
    }
    
    companion object Launcher {
        fun start(activity: Activity?, type: Int) {
            if (activity == null) return
            val intent = Intent(activity, PrivacyInfoDetailActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("showType", type)
            activity.startActivity(intent)
        }
    }
}
