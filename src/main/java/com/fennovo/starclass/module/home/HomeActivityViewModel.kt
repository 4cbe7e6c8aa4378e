/*
 * Keeps the home screen's sections in an ObservableArrayList, which notifies its observers on each
 * add. loadSections fills it with three fixed sections: two of type 1 carrying master class items,
 * then one of type 2 carrying free class items. The type value is what HomeListAdapter uses to
 * choose a holder. loadSections appends without clearing, so a second call would list every
 * section twice; the fragment only calls it when the list is empty.
 */
package com.fennovo.starclass.module.home

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.starclass.module.free.FreeClassItem
import com.fennovo.starclass.module.master.MasterClassItem

class HomeActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val sections: ObservableArrayList<HomeSection> = ObservableArrayList()

    /**
     * Returns the list itself, so any change a caller makes alters the model's state and notifies
     * its observers.
     */
    fun getItems(): ObservableArrayList<HomeSection> {
        return sections;
    }

    fun loadSections() {
        // The variable is given a new HomeSection before each section is built, so the three added
        // sections are separate objects.
        var sec = HomeSection()
        sec.type = 1
        sec.title = "大师课"
        sec.masterClasses = ArrayList()
        // Every section is added to the list only after all of its items are in place, so
        // observers see it complete.
        sec.masterClasses?.add(MasterClassItem("", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517753454.webp", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517753454.webp", "七分钟理财", "理财大师阿杰带你理财赚钱", "21456人已购买", "¥ 199/15课", "22", ""))
        sec.masterClasses?.add(MasterClassItem("", "https://img1.doubanio.com/view/photo/s_ratio_poster/public/p2519994468.webp", "https://img1.doubanio.com/view/photo/s_ratio_poster/public/p2519994468.webp", "七分钟理财2", "理财大师阿杰带你理财赚钱2", "21456人已购买", "¥ 199/15课", "22", ""))
        sec.masterClasses?.add(MasterClassItem("", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2512123434.jpg", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2512123434.jpg", "七分钟理财3", "理财大师阿杰带你理财赚钱3", "21456人已购买", "¥ 199/15课", "22", ""))
        sections.add(sec)

        sec = HomeSection()
        sec.type = 1
        sec.title = "精品课"
        sec.masterClasses = ArrayList()
        sec.masterClasses?.add(MasterClassItem("", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517077652.jpg", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517077652.jpg", "理财认知30讲", "怎样通过理财赚到你的第...", "21456人已购买", "¥ 199", "22", ""))
        sec.masterClasses?.add(MasterClassItem("", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517077652.jpg", "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517077652.jpg", "如何买基金", "基金入门课程", "21456人已购买", "¥ 199", "22", ""))
        sections.add(sec)

        sec = HomeSection()
        sec.type = 2
        sec.title = "免费专区"
        // The free section also gets an empty masterClasses list, so neither of its lists is null.
        sec.masterClasses = ArrayList()
        sec.freeClasses = ArrayList()
        sec.freeClasses?.add(FreeClassItem("30岁前想实现财务自由，首先要转变这个观念", ""))
        sec.freeClasses?.add(FreeClassItem("人穷真的不是因为懒，而是因为...", ""))
        sec.freeClasses?.add(FreeClassItem("想成为富人，避免做六件事...", ""))
        sec.freeClasses?.add(FreeClassItem("选择恐惧症难道仅仅是因为穷", ""))
        sec.freeClasses?.add(FreeClassItem("5个技巧棒你提升基金的年化收益率", ""))
        sec.freeClasses?.add(FreeClassItem("30岁前想实现财务自由，首先要转变这...", ""))
        sections.add(sec)
    }
}
