/*
 * Opens a bottom sheet screen for choosing a label. The companion's start puts the category id,
 * type, name and current label into intent extras, and createFragment reads them back under the
 * same keys to build one SkSelectLabelFragment.
 */
package com.fennovo.jizhang.module.selectlabel

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity

class SkSelectLabelActivity : SkBottomSlideBaseActivity() {

    override fun initContent(savedInstanceState: Bundle?) {
    }

    override fun isDraggableEnabled(): Boolean = false

    /**
     * Cached so that repeated createFragment calls return the same fragment instance.
     */
    private var fragment: SkSelectLabelFragment? = null

    override fun createFragment(): Fragment {
        if(fragment == null){
            // A missing string extra becomes an empty string and a missing category type becomes
            // -1, so the fragment never gets null arguments.
            val cid = intent.getStringExtra("ext_cid") ?: ""
            val categoryType = intent.getIntExtra("category_type", -1)
            val categoryName = intent.getStringExtra("category_name") ?: ""
            val labelName = intent.getStringExtra("labelName") ?: ""
            fragment = SkSelectLabelFragment.newInstance(cid, categoryType, categoryName, labelName)
        }
        return fragment!!
    }


    companion object {
        /**
         * With a null activity the call does nothing, because the intent stays null and both
         * activity calls are skipped.
         */
        fun start(activity: Activity?, cid: String?, categoryType: Int?, categoryName: String?, labelName: String?) {
            val intent = activity?.run {
                Intent(this, SkSelectLabelActivity::class.java)
            }
            intent?.apply {
                putExtra("ext_cid", cid)
                putExtra("category_type", categoryType)
                putExtra("category_name", categoryName)
                putExtra("labelName", labelName)
            }
            activity?.startActivity(intent)
            // Called right after startActivity so that this pair of animations replaces the
            // default transition.
            activity?.overridePendingTransition(R.anim.sk_anim_db_bottom_in, R.anim.sk_hold_anim)
        }
    }


}
