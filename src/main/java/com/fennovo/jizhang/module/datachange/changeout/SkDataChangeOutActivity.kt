/*
 * Opens a screen for picking data to move out of one category and hosts SkDataChangeOutFragment
 * inside it. start() puts the category id, type and name into the intent extras. onCreate reads
 * them back, turning missing values into empty strings, and adds the fragment to
 * fragment_container only on a fresh start.
 */
package com.fennovo.jizhang.module.datachange.changeout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkDataChangeOutActivity : BaseSubToolbarActivity(){

    companion object {
        /**
         * With a null context nothing is started.
         */
        fun start(
            context: Context?,
            categoryId: String,
            categoryType: String,
            categoryName: String
        ) {
            context?.let {
                val intent = Intent(it, SkDataChangeOutActivity::class.java)
                intent.putExtra("category_id", categoryId)
                intent.putExtra("category_type", categoryType)
                intent.putExtra("category_name", categoryName)
                it.startActivity(intent)
            }
        }
    }

    override fun setToolbarTitle(title: String) {
        setTitleText(title)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.sk_activity_base_subpage)
        setTitleText("选择转出数据")

        // Empty-string defaults ensure the fragment always receives non-null arguments.
        val categoryId = intent.getStringExtra("category_id") ?: ""
        val categoryType = intent.getStringExtra("category_type") ?: ""
        val categoryName = intent.getStringExtra("category_name") ?: ""

        // On recreation the FragmentManager restores the existing fragment, so adding another
        // would stack a second copy; commitAllowingStateLoss lets the commit run even after the
        // state has been saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, SkDataChangeOutFragment.newInstance(
                categoryId, categoryType, categoryName
            ))
            .commitAllowingStateLoss()
    }
}
