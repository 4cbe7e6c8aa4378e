/*
 * Immutable pair of optional Assets and an int type, defaulting to null and 0.
 */
package com.fennovo.jizhang.event

import com.fennovo.jizhang.db.bean.Assets

class AssetsTypeHolder(val assets: Assets? = null, val type: Int = 0)
