/*
 * Hosts the master class screen: onCreate only inflates its layout, and the companion start builds
 * an explicit intent for this activity and launches it from whatever context the caller passes.
 */
package com.fennovo.starclass.module.master

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.starclass.R

class MasterClassActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_master_class)
    }


    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MasterClassActivity::class.java)
            context.startActivity(starter)
        }
    }

}
