/*
 * Holds article titles in an ObservableArrayList for data binding. loadArticles appends five fixed
 * TabTitle entries on each call, so a second call duplicates them.
 */
package com.fennovo.starclass.module.author

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel

class AuthorArticleListViewModel(application: Application) :
    AndroidViewModel(application) {

    val items = ObservableArrayList<TabTitle>()

    fun loadArticles() {
        items.add(TabTitle("30岁之前想要实现财务自由，首先要转变这..."))
        items.add(TabTitle("人亲穷真的不是因为懒，而是因为.."))
        items.add(TabTitle("想成为富人你，避免做六件事"))
        items.add(TabTitle("选择恐惧症，难道仅仅事因为穷"))
        items.add(TabTitle("5个技巧棒你提升基金的年化收益率"))
    }
}
