/*
 * Hosts the my-class screen by inflating sc_activity_my_class; it holds no logic of its own.
 */
package com.fennovo.starclass.module.myclass

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.starclass.R

class MyClassActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_my_class)
    }

}
