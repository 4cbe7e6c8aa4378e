/*
 * Opens the family-ledger invite screen. Launcher.start packs the inviter date, invite code and
 * remaining time into Intent extras, and onCreate reads them back and passes them to a
 * FamilyInviteFragment. isSkinEnabled reports false, yet setContentView still runs
 * SkinManager.applySkin before inflating.
 */
package com.fennovo.jizhang.family.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fennovo.jizhang.R
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.yanzhenjie.sofia.StatusUtils
/**
 * 家庭账本邀请入口Activity
 */
class FamilyInviteActivity : FamilyBaseActivity() {

    companion object Launcher {
        /**
         * With a null activity nothing is started; the three extra keys must match the ones read
         * in onCreate.
         */
        fun start(activity: Activity?, inviter_date: String, invite_code: String, remainingTime: Long) {
            val intent = Intent(activity, FamilyInviteActivity::class.java)
            intent.putExtra("inviter_date", inviter_date)
            intent.putExtra("invite_code", invite_code)
            intent.putExtra("remaining_time", remainingTime)
            activity?.startActivity(intent)
        }
    }

    override fun isSkinEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorFAFAFA))
        StatusUtils.setStatusBarDarkFont(this, true)
        // Missing extras fall back to an empty string or 0L, so the fragment always gets non-null
        // values.
        val inviter_date = intent.getStringExtra("inviter_date") ?: ""
        val invite_code = intent.getStringExtra("invite_code") ?: ""
        val remainingTime = intent.getLongExtra("remaining_time", 0L)
        // Only on first creation, so the fragment is not created a second time when the activity
        // is recreated with saved state.
        if (savedInstanceState == null) startFragment(FamilyInviteFragment.newInstance(inviter_date, invite_code, remainingTime))
    }

    override fun setContentView(layoutResID: Int) {
        // The skin is applied before super inflates the layout.
        SkinManager.applySkin(this)
        super.setContentView(layoutResID)
    }
}
