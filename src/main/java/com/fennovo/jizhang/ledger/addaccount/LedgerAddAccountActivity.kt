/*
 * Hosts the screen for adding or editing a ledger entry around a single fragment. One of three
 * start overloads builds an intent carrying a mode code, plus either an existing entry with its
 * category or a year, month and day. onCreate reads those extras back through the getters to build
 * the fragment. The activity also applies the ledger book's skin theme, forwards permission
 * results to the fragment and picks a closing animation by mode.
 */
package com.fennovo.jizhang.ledger.addaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.skin.SkinManager

class LedgerAddAccountActivity : BaseAppJizhangActivity() {

    private lateinit var mFragment: LedgerAddAccountFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment)
        findViewById<View>(R.id.toolbar).visibility = View.GONE

        SkinManager.applySkinTheme(LedgerBookManager.getThemeId(), this)
        lockCheckEnabled = false

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // here instead of adding a second copy over it.
        val existing = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as? LedgerAddAccountFragment
        if (existing != null) {
            mFragment = existing
        } else {
            mFragment = LedgerAddAccountFragment.newInstance(
                type, detail, category, year, month, day, haveImg,
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, mFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // mFragment is lateinit, so this relies on onCreate having run first; the varargs are
        // copied into a new Array<String> for the fragment.
        mFragment.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun finish() {
        super.finish()
        // Edit mode (type 1) keeps the default transition, while normal and date modes fade in and
        // slide out.
        if (typeNormal == type || typeDate == type) {
            overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
        }
    }

    val detail: AccountDetail?
        get() = intent.getParcelableExtra("detail")

    val category: Category?
        get() = intent.getParcelableExtra("category")

    /**
     * Without a "type" extra this falls back to typeNormal, so an intent with no extras opens as a
     * new entry.
     */
    val type: Int
        get() = intent.getIntExtra("type", typeNormal)

    /**
     * The date fields read 0 when absent, as in the normal and edit launches, which never set
     * them.
     */
    val year: Int
        get() = intent.getIntExtra("year", 0)

    val month: Int
        get() = intent.getIntExtra("month", 0)

    val day: Int
        get() = intent.getIntExtra("day", 0)

    val haveImg: Boolean
        get() = intent.getBooleanExtra("haveImg", false)

    companion object {
        private const val typeNormal = 0
        private const val typeEdit = 1
        private const val typeDate = 2

        // These return the mode codes 0, 2 and 1 stored in the "type" extra, not Intent objects.
        fun newIntent(): Int = typeNormal

        fun newIntentForDate(): Int = typeDate

        fun newIntentForEdit(): Int = typeEdit

        // Each overload does nothing when activity is null.
        fun start(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, LedgerAddAccountActivity::class.java)
                intent.putExtra("type", newIntent())
                activity.startActivity(intent)
            }
        }

        fun start(
            activity: Activity?,
            detail: AccountDetail,
            category: Category,
            haveImg: Boolean,
        ) {
            if (activity != null) {
                val intent = Intent(activity, LedgerAddAccountActivity::class.java)
                intent.putExtra("detail", detail)
                intent.putExtra("category", category)
                intent.putExtra("type", newIntentForEdit())
                intent.putExtra("haveImg", haveImg)
                activity.startActivity(intent)
            }
        }

        fun start(activity: Activity?, year: Int, month: Int, day: Int) {
            if (activity != null) {
                val intent = Intent(activity, LedgerAddAccountActivity::class.java)
                intent.putExtra("year", year)
                intent.putExtra("month", month)
                intent.putExtra("day", day)
                intent.putExtra("type", newIntentForDate())
                // Only the date launch uses startActivityForResult, with request code 110, so the
                // caller's onActivityResult can match it.
                activity.startActivityForResult(intent, 110)
            }
        }
    }
}
