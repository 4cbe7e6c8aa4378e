/*
 * Hosts FreeClassActivityFragment inside the base activity, titled 免费专区 through setTitleWithBack.
 * onCreate starts the fragment, and the title is set later in onViewCreated, after the base
 * class's own setup. Factory.start launches the screen with an explicit intent that carries no
 * extras.
 */
package com.fennovo.starclass.module.free

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class FreeClassSappActivity : SharkStarClassSappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(FreeClassActivityFragment())
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitleWithBack("免费专区",true)
    }

    companion object Factory {
        fun start(context: Context) {
            val intent = Intent(context,
                                FreeClassSappActivity::class.java)
            context.startActivity(intent)
        }
    }
}
