/*
 * A view model that adds nothing to AutoTallyAddViewModel and behaves identically.
 */
package com.fennovo.jizhang.module.autotally.add

import android.app.Application

class AutoTallyUpdateViewModel(application: Application) :
    AutoTallyAddViewModel(application)
