/*
 * Activity whose onCreate only sets sc_activity_home as its content view and adds no behaviour of
 * its own.
 */
package com.fennovo.starclass.module.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.starclass.R

class HomeClassActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_home)
    }
}
