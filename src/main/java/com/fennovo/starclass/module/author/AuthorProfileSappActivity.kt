/*
 * Hosts the author profile page. onCreate hands a new AuthorProfileActivityFragment to
 * startFragment, and once the base activity reports its view created, a title with a back control
 * is set.
 */
package com.fennovo.starclass.module.author

import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class AuthorProfileSappActivity : SharkStarClassSappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(AuthorProfileActivityFragment())
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitleWithBack("小明的主页", true)
    }
}
