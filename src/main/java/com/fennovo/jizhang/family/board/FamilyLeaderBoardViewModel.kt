/*
 * Holds the leaderboard filters set by the activity and loads matching category details. loadItems
 * runs the query on an IO coroutine and then replaces the observable items list on the UI side.
 * The query gets the inviter and invitee names and times from FamilyManager together with the
 * filters and orderBy. Results become TaggedValue rows with tag 1, or a single tag-2 placeholder
 * when nothing matches.
 */
package com.fennovo.jizhang.family.board

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.utils.DateUtils2

class FamilyLeaderBoardViewModel(application: Application) : BaseViewModel(application) {

    private val detailRepo = AccountApp.accountComponent(application).detailRepo

    public var memberType = 0
    public var categoryType = ""
    public var categoryId = ""
    public val items = ObservableArrayList<TaggedValue>()
    public var startTime = ""
    public var endTime = ""
    public var categoryName = ""
    /**
     * Passed as the last query argument, and stays "date" unless a caller changes it.
     */
    public var orderBy = "date"

    fun clear() {

    }

    fun loadItems() {
        launchIO {
            val params = buildParams()
            val bookId = TallyDefaults.defaultId()
            var aumember = params[0]
            var bumember = params[1]
            // memberType 1 blanks the invitee name and memberType 2 blanks the inviter name. Any
            // other value, including the default 0, passes both names. The two times are always
            // passed unchanged.
            if (memberType == 1) {
                bumember = ""
            } else if (memberType == 2) {
                aumember = ""
            }

            var item = detailRepo.getCategoryDetailsByType(
                startTime, endTime, categoryType, categoryName,
                aumember, params[2], bumember, params[3], bookId, orderBy
            )

            // The list is changed on the UI coroutine because ObservableArrayList notifies
            // observers on every clear and add.
            launchUI {
                items.clear()
                items.addAll(convertToItems(item))
            }
        }
    }

    /**
     * Returns the array in the order inviter name, invitee name, inviter time, invitee time, which
     * is the order loadItems indexes. Each time is parsed to millis and turned into a string.
     */
    private fun buildParams(): Array<String> {
        val inviterName = FamilyManager.getInviter()
        val inviterTime = DateUtils2.parseDateTimeToMillis(FamilyManager.getInviterDate())
        val inviteeName = FamilyManager.getInvitee()
        val inviteeTime = DateUtils2.parseDateTimeToMillis(FamilyManager.getInviteeDate())

        return arrayOf(inviterName, inviteeName, "" + inviterTime, "" + inviteeTime)
    }

    private fun convertToItems(list: List<AccountCategoryDetail>?): ArrayList<TaggedValue> {
        val items = ArrayList<TaggedValue>()

        // A null or empty result still yields a one-element list, so the adapter shows its empty
        // layout instead of nothing.
        if (list.isNullOrEmpty()) {
            items.add(TaggedValue(null, 2))
        } else {
            list.forEach {
                items.add(TaggedValue(it, 1))
            }
        }
        return items
    }
}
