/*
 * Hosts the past-results screen: it sets the layout and toolbar, then adds a
 * LuckyCodeHistoryFragment built from the "activity_id" extra that start puts on the intent.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity

class LuckyCodeHistoryActivity: BaseSubToolbarActivity() {
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      setContentView(R.layout.sk_reward_lucky_code_history_activity)

      initToolbar()
      setToolbarTitle("往期揭晓")

      // Runs only on first creation, because after a recreation the fragment manager restores the
      // fragment itself and adding it again would stack a second copy. A missing extra yields 0.
      if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.container,
         LuckyCodeHistoryFragment.newInstance(intent.getIntExtra("activity_id", 0))).commitAllowingStateLoss()
   }

   companion object {
      /**
       * Does nothing when activity is null.
       */
      fun start(activity: Activity?, activityId: Int) {
         if (activity != null) {
            val intent = Intent(activity, LuckyCodeHistoryActivity::class.java)
            intent.putExtra("activity_id", activityId)
            activity.startActivity(intent)
         }
      }
   }
}
