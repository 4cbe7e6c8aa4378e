package com.fennovo.assets.manager.app.module.home

class SharedState {
    /**
     * These values are shared by every caller for the life of the process.
     */
    companion object{
        @JvmStatic
        var flag:Boolean = false
        @JvmStatic
        var count:Int = 0
        @JvmStatic
        var tag:String = ""
    }
}
