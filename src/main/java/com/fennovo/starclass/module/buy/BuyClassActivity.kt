/*
 * Opens the class purchase screen. The companion start method launches this activity from any
 * Context with an explicit Intent, and onCreate sets the sc_activity_buy_class layout as its
 * content.
 */
package com.fennovo.starclass.module.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.starclass.R

class BuyClassActivity : AppCompatActivity() {

    companion object {
        fun start(
            context: Context,
            classId: String?,
            className: String?,
            classImg: String?,
            classSteerImg: String?
        ) {
            context.startActivity(
                Intent(
                    context,
                    BuyClassActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set directly without data binding, unlike the purchase fragment.
        setContentView(R.layout.sc_activity_buy_class)
    }
}
