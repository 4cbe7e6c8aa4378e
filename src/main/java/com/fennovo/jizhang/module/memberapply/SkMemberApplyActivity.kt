/*
 * Opens a screen for acting on a member's request to join a book. start packs the applicant name,
 * uid, book id, invite id and own role id into intent extras. onCreate applies the skin and
 * inflates the layout, then titles the toolbar with the name. It passes the remaining values to an
 * SkMemberApplyFragment, which does the rest of the work.
 */
package com.fennovo.jizhang.module.memberapply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkMemberApplyActivity : BaseSubToolbarActivity() {

    companion object Launcher {
        fun start(
            context: Context?,
            apply_name: String,
            apply_uid: String,
            bookId: Int,
            inviteId: Int,
            ownRoleId: Int
        ) {
            // A null context ends the call silently and nothing is launched.
            if (context == null) return
            val intent = Intent(context, SkMemberApplyActivity::class.java)
            // These extra keys must match the ones read back in onCreate exactly, including the
            // differently styled "ownRoleId".
            intent.putExtra("apply_name", apply_name)
            intent.putExtra("apply_uid", apply_uid)
            intent.putExtra("book_id", bookId)
            intent.putExtra("invite_id", inviteId)
            intent.putExtra("ownRoleId", ownRoleId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.sk_activity_member_apply)

        val name = intent.getStringExtra("apply_name")
        setToolbarTitle(name)
        // A missing uid becomes an empty string, and missing ints become 0.
        val uid = intent.getStringExtra("apply_uid") ?: ""
        val bookId = intent.getIntExtra("book_id", 0)
        val inviteId = intent.getIntExtra("invite_id", 0)
        val ownRoleId = intent.getIntExtra("ownRoleId", 0)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) this.supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, SkMemberApplyFragment.newInstance(uid, bookId, inviteId, ownRoleId))
            .commit()
    }
}
