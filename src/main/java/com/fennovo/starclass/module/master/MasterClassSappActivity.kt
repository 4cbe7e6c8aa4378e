/*
 * Standalone host for the master class list: onCreate passes a new MasterClassActivityFragment to
 * startFragment, onViewCreated calls setTitleWithBack with a fixed title, and start launches it
 * with an explicit intent.
 */
package com.fennovo.starclass.module.master

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class MasterClassSappActivity : SharkStarClassSappBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(MasterClassActivityFragment())
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitleWithBack("大师课", true)
    }


    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MasterClassSappActivity::class.java)
            context.startActivity(starter)
        }
    }

}
