/*
 * Opens the asset search screen. start() launches it with a label extra. onCreate trims that label
 * into a SkSearchViewModel scoped to this activity, then hosts AssetsAppletSearchFragment, which
 * reads the label from that same ViewModel. The label is stored before the fragment is started.
 */
package com.fennovo.jizhang.assets.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.base.SkAppletBaseActivity
import com.fennovo.jizhang.module.search.SkSearchViewModel
import com.fennovo.jizhang.module.skin.SkinManager
import com.yanzhenjie.sofia.StatusUtils
class AssetsAppletSearchActivity : SkAppletBaseActivity() {

    companion object Starter {
        fun start(activity: Activity?, label: String) {
            // A null activity makes the call do nothing.
            activity ?: return
            activity.startActivity(Intent(activity, AssetsAppletSearchActivity::class.java).apply {
                putExtra("label", label)
            })
        }
    }

    private lateinit var mViewModel : SkSearchViewModel

    override fun getSkinId(): Int? {
        return SkinManager.instance.getEffectiveSkinId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
        // The fragment's activityViewModels() returns this same instance, so everything set here
        // is visible to it.
        mViewModel = ViewModelProviders.of(this).get(SkSearchViewModel::class.java)
        // A missing extra becomes an empty string, so label is never null and trim() is always
        // safe to call.
        val label = intent.getStringExtra("label") ?: ""
        mViewModel.label = label.trim()
        startFragment(AssetsAppletSearchFragment.newInstance(), "assets_search")
    }


}
