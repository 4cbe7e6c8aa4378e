package com.fennovo.jizhang.module.calendar.account

import android.content.Context
import android.graphics.Color

/**
 * Calendar color constants
 */
object CalendarColors {
    // Text colors
    val TEXT_PRIMARY = Color.parseColor("#1C1D20")
    val TEXT_SECONDARY = Color.parseColor("#32343A")
    /**
     * Alpha 0x4D (about 30%) over the TEXT_PRIMARY color.
     */
    val TEXT_TRANSLUCENT = Color.parseColor("#4D1C1D20")

    // Income/Expense colors
    val INCOME_COLOR = Color.parseColor("#00863F")
    val EXPENSE_COLOR = Color.parseColor("#C95E67")

    // Background colors
    val INCOME_BACKGROUND = Color.parseColor("#EAF9F4")
    val EXPENSE_BACKGROUND = Color.parseColor("#FFF3F5")

    // Neutral colors
    val GRAY_BACKGROUND = Color.parseColor("#F6F7F8")
    val DIVIDER_COLOR = Color.parseColor("#E1E1E1")

    // Helper function to convert dp to pixels
    fun dpToPx(context: Context, dp: Float): Float {
        // The result is unrounded, e.g. density 2.75 and 16dp give 44.0px, so callers round if
        // they need whole pixels.
        return context.resources.displayMetrics.density * dp
    }
}
