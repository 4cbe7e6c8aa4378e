/*
 * Opens a family leaderboard screen for one time range, member filter and category. The static
 * start method packs these values into intent extras. onCreate copies the extras into
 * FamilyLeaderBoardViewModel before the fragment is added. The view model comes from
 * ViewModelProviders with this activity as owner, so any caller using the same owner receives this
 * same instance with the fields already set.
 */
package com.fennovo.jizhang.family.board

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.family.base.FamilyBaseActivity

class FamilyLeaderBoardActivity : FamilyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var viewModel = ViewModelProviders.of(this).get(FamilyLeaderBoardViewModel::class.java)

        viewModel.run {
            // Missing extras become 0 or an empty string, so the view model never holds null for
            // these fields.
            memberType = intent.getIntExtra("memberType", 0)
            categoryType = intent.getStringExtra("categoryType") ?: ""
            startTime = intent.getStringExtra("startTime") ?: ""
            endTime = intent.getStringExtra("endTime") ?: ""
            categoryId = intent.getStringExtra("categoryId") ?: ""
            categoryName = intent.getStringExtra("categoryName") ?: ""
        }

        // The fragment is added only on first creation, because after recreation the framework
        // restores the existing fragment.
        if (savedInstanceState == null) startFragment(FamilyLeaderBoardFragment.newInstance())
    }

    companion object {
        fun start(
            activity: Activity?, startTime: String, endTime: String, memberType: Int,
            categoryType: String, categoryId: String, categoryName: String
        ) {
            // When the activity is null, nothing is started.
            activity?.let {
                var intent = Intent(it, FamilyLeaderBoardActivity::class.java)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("memberType", memberType)
                intent.putExtra("categoryType", categoryType)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("categoryName", categoryName)
                it.startActivity(intent)
            }

        }
    }
}
