/*
 * Wraps one Rect by reference, so callers can still change its fields.
 */
package com.fennovo.jizhang.event

import android.graphics.Rect

class RectWrapper(val rect: Rect)
