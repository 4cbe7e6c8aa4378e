/*
 * Process-wide mutable home state kept in companion fields that Java sees as statics.
 */
package com.fennovo.assets.manager.app.module.home

class SharedState {
    companion object{
        @JvmStatic
        var homeEnabled:Boolean = false
        @JvmStatic
        var tabIndex:Int = 0
        @JvmStatic
        var title:String = ""
    }
}
