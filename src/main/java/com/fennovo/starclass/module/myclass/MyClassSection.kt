/*
 * Converts the purchased-class response into the sections that the my-class list renders.
 * toSections always returns exactly one section. When data is null or empty it is a type 2 empty
 * marker. Otherwise it is a type 1 section whose items hold one MyClassSubItem per response item,
 * in response order.
 */
package com.fennovo.starclass.module.myclass

import com.fennovo.starclass.net.data.MyClassResp

import java.util.ArrayList

class MyClassSection {
    val title: String
    val type: Int // 1: section 2: no data
    /**
     * Untyped. For type 1 it is an ArrayList of MyClassSubItem, which MyClassListViewHolder casts
     * back to a list.
     */
    val items: Any?

    constructor(title: String, type: Int = 0, items: Any? = null) {
        this.title = title
        this.type = type
        this.items = items
    }

    companion object {
        fun toSections(
            data: List<MyClassResp.MyClassDataItem>?
        ): List<MyClassSection> {
            val sections = ArrayList<MyClassSection>()
            if (data.isNullOrEmpty()) {
                sections.add(createEmpty())
            } else {
                val items = ArrayList<MyClassSubItem>()
                for (item in data) {
                    items.add(
                        MyClassSubItem(
                            item.id,
                            item.list_page_pic,
                            item.title,
                            item.description,
                            item.buy_price,
                            item.make_price,
                            ""
                        )
                    )
                }
                // For example, three response items yield one type 1 section holding three sub
                // items.
                sections.add(MyClassSection("已购课程", type = 1, items))
            }
            return sections
        }

        fun createEmpty(): MyClassSection {
            return MyClassSection("已购课程", type = 2)
        }
    }
}
