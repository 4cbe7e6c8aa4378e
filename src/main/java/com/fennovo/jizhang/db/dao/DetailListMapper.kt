package com.fennovo.jizhang.db.dao

import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import io.reactivex.functions.Function

/**
 * Passes the mapped record list on unchanged (see AccountStatsRepository.getDailyDetails).
 */
object DetailListMapper : Function<List<AccountCategoryDetail>, List<AccountCategoryDetail>> {

    override fun apply(list: List<AccountCategoryDetail>): List<AccountCategoryDetail> = list
}
