/*
 * Supplies the template picker with a fixed list of six ledger templates and works out a tier code
 * for whether the user may add another ledger. requestTier loads the user's books once on a
 * background coroutine and caches them in books. It then computes tier and hands it to the
 * callback on the UI thread, and later calls reuse the cache. items is an observable list, so
 * clearing and refilling it in loadTemplates reaches any view bound to it.
 */
package com.fennovo.jizhang.ledger.template

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.module.user.UserManager

class LedgerTemplateViewModel(application: Application) : BaseViewModel(application) {

    val items = ObservableArrayList<LedgerTemplateItem>()
    var selectedType = 0
    /**
     * Null until the first requestTier load finishes; it stays null if that load yields null, and
     * then the next call loads again.
     */
    private var books: List<LedgerBookWithMembers>? = null

    /**
     * 1 未达上限 2 会员的成员账本数已达20 3 非会员已有成员账本
     */
    private val tier: Int
        get() {
            //成员账本
            var memberBookCount = 0
            // Counts the books the user does not own; with no books loaded the count is 0, so the
            // tier is 1.
            books?.forEach {
                if (!it.isOwner()) memberBookCount++
            }

            val isVip = UserManager.isVip()
            // Example: a VIP in 20 books owned by others gets 2, a non-VIP in one such book gets
            // 3, and anyone in none gets 1.
            return if (isVip) {
                if (memberBookCount >= 20) 2 else 1
            } else {
                if (memberBookCount >= 1) 3 else 1
            }
        }

    fun requestTier(callback: (tier: Int) -> Unit) {
        if (books == null) {
            launchIO {
                val userId = UserManager.userId()
                books = LedgerSyncManager.loadBooks(userId, LedgerDataBase.getDataBase(getApplication<Application>())?.getBookDao())
                // tier is read only after books is assigned, so it reflects the fresh load.
                launchUI { callback.invoke(tier) }
            }
        } else {
            callback.invoke(tier)
        }
    }

    fun loadTemplates() {
        // Clearing first stops repeated calls from duplicating entries; the order of the adds
        // below, not the type code, is the display order.
        items.clear()
        items.add(LedgerTemplateItem(1, "生意账本", "生意经营专用账本", R.drawable.v25_ic_ledger_book_trade, R.drawable.bg_n25_ledger_book_trade_template_icon))
        items.add(LedgerTemplateItem(3, "报销账本", "适合记录报销账目", R.drawable.v25_ic_ledger_book_reimburse, R.drawable.bg_n25_ledger_book_reimburse_template_icon))
        items.add(LedgerTemplateItem(2, "公司账本", "管理公司采购必备", R.drawable.v25_ic_ledger_book_company, R.drawable.bg_n25_ledger_book_company_template_icon))
        items.add(LedgerTemplateItem(4, "团队账本", "班费/团建经费专属", R.drawable.v25_ic_ledger_book_group, R.drawable.bg_n25_ledger_book_group_template_icon))
        items.add(LedgerTemplateItem(5, "微商账本", "代购卖货账目", R.drawable.v25_ic_ledger_book_mini_shop, R.drawable.bg_n25_ledger_book_mini_shop_template_icon))
        items.add(LedgerTemplateItem(0, "自定义账本", "自定义你的专属账本", R.drawable.v25_ic_ledger_book_custom, R.drawable.bg_n25_ledger_book_custom_template_icon))
    }

}
