/*
 * Hosts the label settings screen for one category and hands its work to SkLabelManagerFragment.
 * The start helper packs the category id, name and type into the intent, and onCreate copies them
 * into the shared SkLabelManagerViewModel before the fragment is attached. Back presses go
 * straight to the fragment.
 */
package com.fennovo.jizhang.module.label

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * 标签设置
 */
class SkLabelManagerActivity : BaseSubToolbarActivity() {

    private lateinit var viewModel: SkLabelManagerViewModel
    private lateinit var fragment: SkLabelManagerFragment

    companion object {
        /**
         * Does nothing when activity is null; the extras keys must match the ones read in
         * onCreate.
         */
        fun start(activity: Activity?, extCid: String, categoryName: String?, categoryType: Int?) {
            activity?.let {
                val intent = Intent(it, SkLabelManagerActivity::class.java)
                intent.putExtra("ext_cid", extCid)
                intent.putExtra("category_name", categoryName)
                intent.putExtra("category_type", categoryType)
                it.startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the fragment alone decides whether the screen closes.
        fragment.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.sk_label_manager_activity)
        viewModel = ViewModelProviders.of(this)[SkLabelManagerViewModel::class.java]
        viewModel.extCid = intent.getStringExtra("ext_cid") ?: ""
        viewModel.selectedPosition = intent.getIntExtra("category_type", -1)
        // An empty id or a type of -1 closes the screen, but finish only schedules closing, so the
        // rest of onCreate still runs.
        if (viewModel.extCid.isEmpty() || viewModel.selectedPosition == -1) finish()
        viewModel.labelQuery = intent.getStringExtra("category_name") ?: ""
        setToolbarTitle("${viewModel.labelQuery}标签设置")
        // After recreation the fragment manager still holds the fragment, so it is reused and not
        // added twice.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkLabelManagerFragment ?: SkLabelManagerFragment.newInstance()
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }
}
