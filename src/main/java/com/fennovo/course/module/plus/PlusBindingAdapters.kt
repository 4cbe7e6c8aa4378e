/*
 * Data-binding adapters that push bound values into views: a string is loaded into a WebView as
 * inline HTML, and chapter lists are handed to the adapter the RecyclerView already holds.
 */
package com.fennovo.course.module.plus

import android.webkit.WebView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.course.data.bean.ChapterInfoBean

object PlusBindingAdapters {

    @BindingAdapter("setWebviewUrl")
    @JvmStatic
    fun setWebViewHtml(view: WebView?, url: String?) {
        // The string is treated as page content with no base URL, not as an address to fetch, and
        // null becomes an empty page.
        view?.loadDataWithBaseURL(null, url
            ?: "", "text/html;charset=UTF-8", "UTF-8", null)
    }


    @BindingAdapter("PlusCourseItems")
    @JvmStatic
    fun setExpandableCourseItems(recyclerView: RecyclerView, items: ArrayList<ChapterInfoBean>?) {
        (recyclerView.adapter as PlusExpandableAdapter).setChapters(items)
    }

    @BindingAdapter("PlusUnexpandedCourseItems")
    @JvmStatic
    fun setUnexpandedCourseItems(recyclerView: RecyclerView, items: ArrayList<ChapterInfoBean>?) {
        (recyclerView.adapter as PlusListUnexpandedAdapter).setItems(items as List<ChapterInfoBean?>?)
    }
}
