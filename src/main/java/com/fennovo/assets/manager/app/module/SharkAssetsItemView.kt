/*
 * Compound view that inflates its own layout into itself and keeps references to the net-assets,
 * assets and liability amount and label text views, plus an arrow and an add button. The
 * references are public vars so callers can write amounts, colors and visibility after
 * construction. Until then the view is in an empty state: every amount shows 0.00, all six text
 * views use the no-data color, the arrow is hidden and the add button is shown.
 */
package com.fennovo.assets.manager.app.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennovo.assets.manager.app.R

class SharkAssetsItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var netAssets: TextView
    var netAssetsName: TextView
    var assets: TextView
    var assetsName: TextView
    var liability: TextView
    var liabilityName: TextView
    var rightArrow: View
    var addAssetsBtn: View

    init {
        // Passing this as the root attaches the layout's children to this view; the findViewById
        // lookups below only work because of that.
        View.inflate(context, R.layout.shark_assets_item_view, this)
        netAssets = findViewById(R.id.netAssets)
        netAssetsName = findViewById(R.id.netAssetsName)
        assets = findViewById(R.id.assets)
        assetsName = findViewById(R.id.assetsName)
        liability = findViewById(R.id.liability)
        liabilityName = findViewById(R.id.liabilityName)
        rightArrow = findViewById(R.id.rightArrow)
        addAssetsBtn = findViewById(R.id.addAssetsBtn)
        // Must come after every lookup, since resetViews touches all of the fields.
        resetViews()
    }

    /**
     * Only the three amount views get text here; the name labels keep their layout text and just
     * change color.
     */
    private fun resetViews() {
        netAssets.setTextColor(ContextCompat.getColor(context, R.color.shark_assets_item_content_no_data_text_color))
        netAssetsName.setTextColor(ContextCompat.getColor(context, R.color.shark_assets_item_content_no_data_text_color))
        assets.setTextColor(ContextCompat.getColor(context, R.color.shark_assets_item_content_no_data_text_color))
        assetsName.setTextColor(ContextCompat.getColor(context, R.color.shark_assets_item_content_no_data_text_color))
        liability.setTextColor(ContextCompat.getColor(context, R.color.shark_assets_item_content_no_data_text_color))
        liabilityName.setTextColor(ContextCompat.getColor(context, R.color.shark_assets_item_content_no_data_text_color))
        netAssets.text = "0.00"
        assets.text = "0.00"
        liability.text = "0.00"
        rightArrow.visibility = View.GONE
        addAssetsBtn.visibility = View.VISIBLE
    }
}
