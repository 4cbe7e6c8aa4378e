/*
 * Immutable carrier for one Rect, although the Rect itself stays mutable.
 */
package com.fennovo.jizhang.event

import android.graphics.Rect

class RectHolder(val rect: Rect)
