/*
 * Opens the family search screen: launch puts an optional label into the intent, and onCreate
 * reads it back, trims it and sets it, with date sorting on, on an activity-scoped view model
 * before adding the search fragment.
 */
package com.fennovo.jizhang.family.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.family.base.FamilyBaseActivity

class FamilySearchActivity : FamilyBaseActivity() {

    private lateinit var mViewModel: FamilySearchViewModel

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProviders.of(this).get(FamilySearchViewModel::class.java)

        // A missing extra becomes an empty string, so the trimmed label is never null.
        val label = intent.getStringExtra("label") ?: ""
        mViewModel.label = label.trim()
        mViewModel.isSortByDate = true

        startFragment(FamilySearchFragment.newInstance(), "family_search")
    }

    companion object {
        fun launch(activity: Activity?, label: String = "") {
            if (activity == null) return
            val intent = Intent(activity, FamilySearchActivity::class.java)
            intent.putExtra("label", label)
            activity.startActivity(intent)
        }
    }
}
