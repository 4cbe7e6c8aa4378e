/*
 * Empty AndroidViewModel that is bound to the main fragment's layout.
 */
package com.fennovo.starclass.module.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SharkStarClassMainViewModel(application: Application) : AndroidViewModel(application)
