/*
 * Holds the author's courses in an ObservableArrayList for data binding. loadClasses appends three
 * fixed MasterClassItem entries built from image links and display strings. It appends again on
 * every call, so calling it twice would list six courses, which is why the fragment calls it only
 * when the list is empty.
 */
package com.fennovo.starclass.module.author

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.starclass.module.master.MasterClassItem

class AuthorClassListViewModel(application: Application) : AndroidViewModel(application) {
    val items = ObservableArrayList<MasterClassItem?>()

    fun loadClasses() {
        // Each entry passes the same image link as its second and third arguments and empty
        // strings as its first and last. The three entries differ only in their links, titles and
        // subtitles.
        items.add(
            MasterClassItem(
                "",
                "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517753454.webp",
                "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2517753454.webp",
                "七分钟理财",
                "理财大师阿明带你理财赚钱",
                "21456人已购买",
                "¥ 199/15课",
                "22",
                ""
            )
        )
        items.add(
            MasterClassItem(
                "",
                "https://img1.doubanio.com/view/photo/s_ratio_poster/public/p2519994468.webp",
                "https://img1.doubanio.com/view/photo/s_ratio_poster/public/p2519994468.webp",
                "七分钟理财2",
                "理财大师阿明带你理财赚钱2",
                "21456人已购买",
                "¥ 199/15课",
                "22",
                ""
            )
        )
        items.add(
            MasterClassItem(
                "",
                "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2512123434.jpg",
                "https://img3.doubanio.com/view/photo/s_ratio_poster/public/p2512123434.jpg",
                "七分钟理财3",
                "理财大师阿明带你理财赚钱3",
                "21456人已购买",
                "¥ 199/15课",
                "22",
                ""
            )
        )

    }


}
