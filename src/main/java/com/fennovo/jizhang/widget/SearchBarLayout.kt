/*
 * Wraps a search EditText with a clear icon whose visibility follows the text and focus. Input is
 * capped at 15 characters and passed through EmojiFilter. In init the layout registers itself as
 * the field's text watcher, focus listener and icon click listener. Callers can add their own
 * watchers and read the field's Editable.
 */
package com.fennovo.jizhang.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.userprofile.EmojiFilter

class SearchBarLayout @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
    private var etSearchContent: EditText
    private var ivClear: ImageView
    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(etSearchContent)
    }

    private fun setClearIconVisible(visible: Boolean) {
        if (visible) ivClear.visibility = VISIBLE else ivClear.visibility = GONE
    }

    fun addTextWatcher(watcher: TextWatcher) {
        etSearchContent.addTextChangedListener(watcher)
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Shows the icon whenever the text is non-empty, even without focus; only a focus change hides
     * it for non-empty text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setClearIconVisible((s?.length ?: 0) > 0)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(etSearchContent.text.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * Clearing the text fires onTextChanged with length 0, which hides the icon.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_clear) {
            etSearchContent.text.clear()
        }
    }

    fun setHintText(hint: Int) {
        etSearchContent.setHint(hint)
    }

    fun setHintText(hint: String) {
        etSearchContent.setHint(hint)
    }

    /**
     * Returns the EditText's own Editable, so edits made through it change the field and reach the
     * registered watchers.
     */
    val editText: Editable
        get() = etSearchContent.text

    init {
        inflate(context, R.layout.layout_my_search_customer, this)
        etSearchContent = findViewById(R.id.et_search_content)
        ivClear = findViewById(R.id.iv_clear)
        // Removing first keeps this layout from being registered twice as a watcher.
        etSearchContent.removeTextChangedListener(this)
        etSearchContent.addTextChangedListener(this)
        etSearchContent.onFocusChangeListener = this
        etSearchContent.filters = arrayOf(InputFilter.LengthFilter(15), EmojiFilter(context))
        ivClear.setOnClickListener(this)
    }
}
