/*
 * Shows the free class screen by setting sc_activity_free_class as its content and adds nothing
 * beyond that layout. Factory.start opens it from a Context with an explicit intent that carries
 * no extras, so the screen takes no arguments.
 */
package com.fennovo.starclass.module.free

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.starclass.R

/**
 * class FreeClassActivity
 *
 */
class FreeClassActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_free_class)
    }

    companion object Factory {
        fun start(context: Context) {
            val intent = Intent(context, FreeClassActivity::class.java)
            context.startActivity(intent)
        }
    }
}
