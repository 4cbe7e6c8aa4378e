package com.fennovo.jizhang.module.search

/**
 * Clicks of a search screen (toolbar buttons from the layout, rows from SkSearchAdapter).
 * Row actions: onRecordEdit = tap / "edit" (opens the record), onRecordCopy = "copy" (opens the
 * add screen filled with the record), onRecordSelected = "delete".
 */
interface SearchListener {

    fun onCancelClick()

    fun onBackClick() {
        onCancelClick()
    }

    fun onSearchClick() {}

    fun onClearClick() {}

    fun onRecordEdit(detail: SkSearchResult.Detail?, position: Int) {}

    fun onRecordCopy(detail: SkSearchResult.Detail?, position: Int) {}

    fun onRecordSelected(detail: SkSearchResult.Detail?, position: Int) {}
}
