/*
 * An open, empty activity base that extends BaseActivity and adds no members.
 */
package com.fennovo.starclass.base

import com.fennovo.common.base.BaseActivity

open class SharkStarClassBaseActivity : BaseActivity() {}
