/*
 * Empty activity type that adds nothing to its star-class base activity.
 */
package com.fennovo.starclass.module.main

import com.fennovo.starclass.base.SharkStarClassBaseActivity

class SharkStarClassMainActivity : SharkStarClassBaseActivity() {

}
