/*
 * Hosts one YearBillFragment for the year passed in the "year" extra, under a toolbar that is
 * colored and titled with that year. start builds the launch intent. onCreate either reuses the
 * fragment the fragment manager restored under the "year_bill" tag or creates and adds a new one.
 * setupShareButton wires the toolbar's right button to the fragment's shareCurrent.
 */
package com.fennovo.jizhang.module.bill.year

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity

class YearBillActivity : BaseSubToolbarActivity() {
    companion object {
        fun start(context: Context?, year: String) {
            // A null context makes start do nothing, so no activity opens.
            context?.apply {
                val intent = Intent(this, YearBillActivity::class.java)
                intent.putExtra("year", year)
                startActivity(intent)
            }
        }
    }

    private lateinit var fragment: YearBillFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment)
        setupToolbar()

        setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))

        setToolbarTitle("${intent.getStringExtra("year")}年度账单")

        window.navigationBarColor = resources.getColor(R.color.colorPrimary)


        // The tag lookup runs only after recreation; adding a fresh fragment then would stack a
        // second one over the restored one.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentByTag("year_bill") as? YearBillFragment
        }
        if (restored != null) {
            fragment = restored
        } else {
            fragment = YearBillFragment.newInstance(intent.getStringExtra("year"))

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "year_bill")
                .commitAllowingStateLoss()
        }

    }

    /**
     * fragment is lateinit, so this must run after onCreate has assigned it, or a tap throws
     * UninitializedPropertyAccessException.
     */
    fun setupShareButton() {
        val shareButton = findViewById<TextView>(R.id.rightTitleBtn)
        shareButton.text = "分享"
        shareButton.visibility = View.VISIBLE
        shareButton.setOnClickListener {
            fragment.shareCurrent()
        }
    }
}
