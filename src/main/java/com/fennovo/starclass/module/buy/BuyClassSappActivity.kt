/*
 * Hosts the class checkout screen. It passes five string extras from its Intent into
 * BuyClassActivityFragment, sets the title and finishes with RESULT_OK when a child activity
 * started with request code 200 returns. The Launcher companion builds that Intent with the same
 * extra keys, either for a plain start or for a result.
 */
package com.fennovo.starclass.module.buy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class BuyClassSappActivity : SharkStarClassSappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras absent from the Intent reach newInstance as null; the keys must match those
        // written by Launcher.
        startFragment(
            BuyClassActivityFragment.newInstance(
                intent.getStringExtra("classId"),
                intent.getStringExtra("className"),
                intent.getStringExtra("classImg"),
                intent.getStringExtra("classSteerImg"),
                intent.getStringExtra("classPrice")
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child's resultCode is not checked, so a cancelled child still makes this screen
        // report RESULT_OK.
        if (requestCode == 200) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitleWithBack("结算台", true)
    }

    companion object Launcher {
        fun start(
            context: Context,
            classId: String?,
            className: String?,
            classImg: String?,
            classSteerImg: String?,
            classPrice: String?
        ) {
            val intent = Intent(context, BuyClassSappActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("className", className)
            intent.putExtra("classImg", classImg)
            intent.putExtra("classSteerImg", classSteerImg)
            intent.putExtra("classPrice", classPrice)
            context.startActivity(intent)
        }

        /**
         * A null activity starts nothing; requestCode comes back to the caller's onActivityResult
         * along with this screen's result.
         */
        fun startForResult(
            activity: Activity?,
            requestCode: Int,
            classId: String?,
            className: String?,
            classImg: String?,
            classSteerImg: String?,
            classPrice: String?
        ) {
            if (activity != null) {
                val intent = Intent(activity, BuyClassSappActivity::class.java)
                intent.putExtra("classId", classId)
                intent.putExtra("className", className)
                intent.putExtra("classImg", classImg)
                intent.putExtra("classSteerImg", classSteerImg)
                intent.putExtra("classPrice", classPrice)
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
