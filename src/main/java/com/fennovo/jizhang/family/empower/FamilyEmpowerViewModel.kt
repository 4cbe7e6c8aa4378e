/*
 * View model with no members of its own; the fragment obtains it through viewModels() and binds it
 * to its layout.
 */
package com.fennovo.jizhang.family.empower

import android.app.Application
import com.fennovo.common.arch.BaseViewModel

class FamilyEmpowerViewModel(application: Application) : BaseViewModel(application)
