/*
 * Screen for choosing the category to move data into. start packs four strings into the intent,
 * and onCreate reads them back and passes them to SkDataChangeInFragment. finish clears the shared
 * selection index.
 */
package com.fennovo.jizhang.module.datachange.changein

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.datachange.category.SelectCategoryAdapter
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * 选择转入类别
 */
class SkDataChangeInActivity : BaseSubToolbarActivity() {

    companion object {
        fun start(
            activity: Activity?,
            category_type: String,
            category_id: String,
            scid: String,
            sCategoryName: String
        ) {
            // Nothing starts when activity is null; these extra keys must match the ones onCreate
            // reads.
            activity?.let {
                val intent = Intent(activity, SkDataChangeInActivity::class.java)
                intent.putExtra("category_type", category_type)
                intent.putExtra("category_id", category_id)
                intent.putExtra("sCategoryName", sCategoryName)
                intent.putExtra("scid", scid)
                activity.startActivity(intent)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Resetting to -1 keeps the next selection list, which shares this static index, from
        // opening with a row already marked.
        SelectCategoryAdapter.selectedPosition = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skin is applied before the layout is inflated.
        SkinManager.instance.applySkin(this)
        setContentView(2131492905)
        setToolbarTitle("选择转入类别")
        // Missing extras become empty strings, so the fragment always receives non-null arguments.
        val category_type = intent.getStringExtra("category_type") ?: ""
        val category_id = intent.getStringExtra("category_id") ?: ""
        val scid = intent.getStringExtra("scid") ?: ""
        val sCategoryName = intent.getStringExtra("sCategoryName") ?: ""
        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                SkDataChangeInFragment.newInstance(category_type, category_id, scid, sCategoryName)
            )
            .commitAllowingStateLoss()
    }
}
