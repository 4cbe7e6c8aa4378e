/*
 * Holds an immutable set of search filter values: label, category name, main type and id, start
 * and end date strings, and the sort-by-date flag.
 */
package com.fennovo.jizhang.module.search

class SearchCriteria {

    val label: String
    val categoryName: String
    val categoryTypeMain: String
    val startDate: String
    val endDate: String
    val cid: String
    val isSortByDate: Boolean

    /**
     * Only the label is required; each other field defaults to an empty string, or false for the
     * sort flag.
     */
    constructor(
        label: String,
        categoryName: String = "",
        cid: String = "",
        categoryTypeMain: String = "",
        startDate: String = "",
        endDate: String = "",
        keyword: String? = "",
        isSortByDate: Boolean = false
    ) {
        this.label = label
        this.categoryName = categoryName
        this.cid = cid
        this.categoryTypeMain = categoryTypeMain
        this.startDate = startDate
        this.endDate = endDate
        this.isSortByDate = isSortByDate
    }
}
