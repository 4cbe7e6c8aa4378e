/*
 * Builds the recommended-remark list for a typed remark and serves as the RxJava source used by
 * LedgerRecommendMarkListView. It reads matching remark rows for the current user and book from
 * the category DAO. When the label-remark preference is on and the user is logged in, it also
 * reads the book's labels for the category. Labels become "#name" entries with count 1. Remarks
 * lose their tag and are merged by text. They are dropped when empty or when they match a label.
 * The result holds at most ten marks: labels first, then remarks by descending count, emitted once
 * through onNext.
 */
package com.fennovo.jizhang.ledger.detail

import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.db.bean.RecommendMark
import com.fennovo.jizhang.db.bean.RemarkBean
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.Collections

internal class RecommendMarkSource(private val remark: String, private val categoryId: String?) :
    ObservableOnSubscribe<List<RecommendMark>> {
    override fun subscribe(e: ObservableEmitter<List<RecommendMark>>) {
        // A null database or DAO leaves list null, and an empty list is emitted.
        val dataBase = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)
        val list = dataBase?.getCategoryDao()?.getCategoryRemarkList(
            remark,
            UserManager.userId(),
            LedgerBookManager.getInstance().getBookId()
        )
        val recommendMarkList = ArrayList<RecommendMark>()
        //根据remark获取的列表
        val reMarkList: MutableList<RemarkBean> = ArrayList()
        //账本归属列表
        val bookList: MutableList<RemarkBean> = ArrayList()
        var isOn = LedgerSharePreference.instance.isLabelRemarkSetting()
        //没有登录的状态偏好设置为false
        if (isOn && !UserSession.isLoggedIn()) {
            // The preference is also stored as off, so later calls see it disabled without the
            // login check.
            LedgerSharePreference.instance.setLabelRemarkSetting(false)
            isOn = false
        }
        if (list != null) {
            // With no matching remark rows, labels are not loaded either and the result is empty.
            if (list.size > 0) {
                if (isOn) {
                    val labelDao =
                        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookMemberDao()
                    var labelCategoryId = 0L
                    try {
                        // A null categoryId maps to 0 as well.
                        labelCategoryId = categoryId?.toLong() ?: 0L
                    } catch (e: NumberFormatException) {
                        //非数字时按0处理
                    }
                    val accountDtoList = labelDao?.getLabels(
                        UserManager.userId(),
                        LedgerBookManager.getInstance().getBookId(),
                        labelCategoryId
                    )
                    if (accountDtoList != null && accountDtoList.size > 0) {
                        for (accountLabel in accountDtoList) {
                            //在列表插入一条该账本标签
                            val remarkBean = RemarkBean()
                            remarkBean.remark = "#" + accountLabel.label_name
                            remarkBean.count = 1
                            bookList.add(remarkBean)
                        }
                    }
                }
                for (ce in list) {
                    // A null remark becomes empty and is skipped further down.
                    var remark = ce.remark ?: ""
                    //去掉#号
                    remark = AppUtils2.removeRemarkTag(remark)
                    var isOk = false
                    // isOk marks a remark that already exists as a label, e.g. remark "food" when
                    // "#food" was added from the labels.
                    for (bMark in bookList) {
                        if (bMark.remark == "#$remark") {
                            isOk = true
                            break
                        }
                    }
                    var isOnlyFlag = false
                    // Repeated text adds to the existing entry's count, e.g. rows "a" with 3 and
                    // "a" with 2 give one "a" with 5.
                    for (remarkBean in reMarkList) {
                        if (remarkBean.remark == remark) {
                            val oldCount = remarkBean.count
                            remarkBean.count = oldCount + ce.count!!
                            isOnlyFlag = true
                        }
                    }
                    /**
                     * 除去和当前已添加的账本标签重复的，以及空的推荐备注
                     */
                    if (!isOk) {
                        if (!isOnlyFlag) {
                            // 子线程
                            if (remark != "") {
                                val remarkObj = RemarkBean()
                                remarkObj.remark = remark
                                remarkObj.count = ce.count!!.toLong()
                                reMarkList.add(remarkObj)
                            }
                        }
                    }
                }
                //降序排列
                Collections.sort(reMarkList, RemarkCountComparator())
                // Labels are never sorted, so they keep the DAO's order ahead of the sorted
                // remarks.
                val totalCount = reMarkList.size + bookList.size
                if (totalCount > 0) {
                    // With ten or more labels, only the first ten labels are kept and no remarks
                    // are added.
                    if (bookList.size >= 10) {
                        for (i in 0..9) {
                            val item = bookList[i]
                            val build_rm: RecommendMark =
                                RecommendMark.CREATOR.create(item.remark, "", item.count)
                            recommendMarkList.add(build_rm)
                        }
                    } else {
                        for (i in bookList.indices) {
                            val item = bookList[i]
                            val build_rm: RecommendMark =
                                RecommendMark.CREATOR.create(item.remark, "", item.count)
                            recommendMarkList.add(build_rm)
                        }
                        //标签池底下最多还可以补充几个标签
                        if (totalCount > 10) {
                            //取最优前几个
                            val remainNum = 10 - bookList.size
                            // E.g. 4 labels and 9 remarks give totalCount 13, so the 6
                            // highest-count remarks follow the labels. With 4 labels and 5
                            // remarks, all 9 are kept by the branch below.
                            for (i in 0 until remainNum) {
                                val mean = reMarkList[i]
                                val build_rm: RecommendMark =
                                    RecommendMark.CREATOR.create(mean.remark, "", mean.count)
                                recommendMarkList.add(build_rm)
                            }
                        } else {
                            for (i in reMarkList.indices) {
                                val mean = reMarkList[i]
                                val build_rm: RecommendMark =
                                    RecommendMark.CREATOR.create(mean.remark, "", mean.count)
                                recommendMarkList.add(build_rm)
                            }
                        }
                    }
                }
            }
        }
        // Exactly one list is emitted per subscription, possibly empty.
        e.onNext(recommendMarkList)
    }
}
