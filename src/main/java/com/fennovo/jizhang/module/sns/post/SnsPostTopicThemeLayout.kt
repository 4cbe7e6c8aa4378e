/*
 * Compound view that inflates the theme row and switches it between an empty prompt state and a
 * chosen-theme state. `clearTopicTheme` and `setTopicTheme` each set the text colour, the text and
 * the visibility of the select button together.
 */
package com.fennovo.jizhang.module.sns.post

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennovo.jizhang.R

class SnsPostTopicThemeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var topicThemeName: TextView? = null
    var selectTopicThemeBtn: View? = null
    init {
        inflate(context, R.layout.layout_sns_post_topic_theme, this)
        topicThemeName = findViewById(R.id.topic_theme_name)
        selectTopicThemeBtn = findViewById(R.id.select_theme_btn)
    }

    fun clearTopicTheme() {
        topicThemeName?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.dialog_text_desc_color
            )
        )
        topicThemeName?.text = resources.getString(R.string.sns_post_select_theme_placeholder)
        // In the empty state the select button is shown so a theme can be picked.
        selectTopicThemeBtn?.visibility = View.VISIBLE

    }

    fun setTopicTheme(themeName: String?) {
        topicThemeName?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.green_color
            )
        )
        // Adds a "#" prefix only when one is not already there: "travel" shows "#travel" and
        // "#travel" is left unchanged, while a null name sets null text.
        if (themeName != null && !themeName.startsWith("#")) {
            topicThemeName?.text = "#$themeName"
        } else {
            topicThemeName?.text = themeName
        }
        // Hides the select button once a theme is shown; `clearTopicTheme` shows it again.
        selectTopicThemeBtn?.visibility = View.GONE
    }

}
