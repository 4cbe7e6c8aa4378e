/*
 * Hosts FamilyDetailsModifyFragment in a plain container with the toolbar hidden. The two
 * launchers put either a detail and category pair or a client id into intent extras. The getters
 * read these back from the intent on every access, and onCreate passes them all to the fragment.
 */
package com.fennovo.jizhang.family.detailmodify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.family.base.FamilyBaseActivity

class FamilyDetailsModifyActivity : FamilyBaseActivity() {
    companion object Launcher {
        /**
         * A null activity makes this a silent no-op. The detail and category go in as Parcelable
         * extras under the keys read by the getters below.
         */
        fun start(activity: Activity ?, detail: AccountDetail, category: Category) {
            if (activity != null) {
                val intent = Intent(activity, FamilyDetailsModifyActivity::class.java)
                intent.putExtra("detail", detail);
                intent.putExtra("category", category);
                activity.startActivity(intent)
            }
        }
        /**
         * Launching this way leaves no detail or category extras, so those getters return null for
         * the fragment.
         */
        fun startWithClientId(activity: Activity ?, clientId:String) {
            if (activity != null) {
                val intent = Intent(activity, FamilyDetailsModifyActivity::class.java)
                intent.putExtra("clientId", clientId);
                activity.startActivity(intent)
            }
        }
    }
    val category: Category ?
        get() {
            return intent.getParcelableExtra<Category>("category");
        }
    val clientId: String
        get() {
            // A missing id becomes "" instead of null, so the fragment always receives a non-null
            // string.
            return intent.getStringExtra("clientId") ?:"";
        }
    val detail: AccountDetail ?
       get() {
           val detail = intent.getParcelableExtra<AccountDetail>("detail");

           return detail;
       }
    /**
     * Neither launcher sets "from_search", so this is false unless another caller adds the extra.
     */
    val isFromSearch: Boolean
        get() = intent.getBooleanExtra("from_search", false)

    override fun layoutRes(): Int {
        return R.layout.base_activity_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val detail = this.detail;
        val cate =  category;
        val latestDetailId = clientId;
        val fragment = FamilyDetailsModifyFragment.newInstance(latestDetailId,detail, cate, isFromSearch);
        val toolbar = findViewById<View>(R.id.toolbar)
        toolbar.visibility = View.GONE
        // After recreation, the fragment manager restores the fragment that was already added.
        // Adding again would stack a duplicate, so the new instance above is only used the first
        // time. commitAllowingStateLoss avoids an exception if state has already been saved.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
