package com.fennovo.jizhang.module.calendar.account

import android.content.Context
import android.graphics.Color

/**
 * Calendar color constants
 */
object CalendarColors {
    // Text colors
    val textPrimary = Color.parseColor("#1C1D20")
    val textSecondary = Color.parseColor("#32343A")
    /**
     * Alpha 0x4D (about 30%) over the textPrimary color.
     */
    val textTranslucent = Color.parseColor("#4D1C1D20")

    // Income/Expense colors
    val incomeColor = Color.parseColor("#00863F")
    val expenseColor = Color.parseColor("#C95E67")

    // Background colors
    val incomeBackground = Color.parseColor("#EAF9F4")
    val expenseBackground = Color.parseColor("#FFF3F5")

    // Neutral colors
    val grayBackground = Color.parseColor("#F6F7F8")
    val dividerColor = Color.parseColor("#E1E1E1")

    // Helper function to convert dp to pixels
    fun dpToPx(context: Context, dp: Float): Float {
        // The result is unrounded, e.g. density 2.75 and 16dp give 44.0px, so callers round if
        // they need whole pixels.
        return context.resources.displayMetrics.density * dp
    }
}
