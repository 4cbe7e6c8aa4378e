/*
 * Activity whose onCreate only calls AppBaseActivity's, so it keeps that class's analytics
 * callbacks.
 */
package com.fennovo.currency.app.base

import android.os.Bundle

class AppBaseToolbarActivity : AppBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
