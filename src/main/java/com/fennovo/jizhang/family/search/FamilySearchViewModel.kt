/*
 * Narrows a record search to the periods in which each of the two family members takes part.
 * queryRecords reads each member's id and date from FamilyManager, clips or drops each member's
 * date range against the requested start and end, and passes both ranges to
 * detailRepo.searchRecords. It then prefixes detail results with the owning member's nickname.
 * parseDate falls back to the current time when a date string cannot be parsed.
 */
package com.fennovo.jizhang.family.search

import android.app.Application
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.search.SkSearchResult
import com.fennovo.jizhang.module.search.SkSearchViewModel
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import java.text.ParseException
import java.util.Date

class FamilySearchViewModel(application: Application) : SkSearchViewModel(application) {

    private fun parseDate(time: String): Date {
        try {
            return DateUtils2.dateTimeFormat().parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return Date()
    }

    override fun queryRecords(
        key: String,
        type: Int,
        cid: String,
        cType: String,
        startDate: Date?, // 开始时间
        endDate: Date?, // 结束时间
        sortByDate: Boolean
    ): List<SkSearchResult> {
        val inviterDate: Date? = parseDate(FamilyManager.getInviterDate())
        val inviteeDate: Date? = parseDate(FamilyManager.getInviteeDate())
        var inviter = FamilyManager.getInviter()
        var invitee = FamilyManager.getInvitee()
        // Each member's range starts at that member's own date and ends at the requested end; the
        // checks below may lift the start or blank the member out.
        var inviterStartDate: Date? = inviterDate
        var inviterEndDate = endDate
        var inviteeStartDate: Date? = inviteeDate
        var inviteeEndDate = endDate

        // 按双方日期与查询区间调整各自的查询范围
        if (startDate != null && endDate != null) {
            // Example: a member date of day 10 with a range of day 1 to day 5 lies after the end,
            // so that member's id is blanked and both bounds are nulled. With a range of day 12 to
            // day 20 it lies before the start, so the start becomes day 12.
            if (inviterDate != null && inviterDate.after(endDate)) {
                inviter = ""
                inviterStartDate = null
                inviterEndDate = null
            } else if (inviterDate != null && inviterDate.before(startDate)) {
                inviterStartDate = startDate
            }
            if (inviteeDate != null && inviteeDate.after(endDate)) {
                invitee = ""
                inviteeEndDate = null
                inviteeStartDate = null
            } else if (inviteeDate != null && inviteeDate.before(startDate)) {
                inviteeStartDate = startDate
            }
        } else if (endDate == null && startDate != null) {
            if (inviterDate != null && inviterDate.before(startDate)) {
                inviterStartDate = startDate
            }
            if (inviteeDate != null && inviteeDate.before(startDate)) {
                inviteeStartDate = startDate
            }
        } else if (startDate == null && endDate != null) {
            if (inviterDate != null && inviterDate.after(endDate)) {
                inviter = ""
                inviterStartDate = null
            }
            if (inviteeDate != null && inviteeDate.after(endDate)) {
                invitee = ""
                inviteeStartDate = null
            }
        }

        val result = detailRepo.searchRecords(
            key,
            type,
            cType,
            inviter,
            inviterStartDate,
            inviterEndDate,
            invitee,
            inviteeStartDate,
            inviteeEndDate,
            sortByDate
        )

        for (searchResult in result) {
            // Only results of type 3 whose payload is a Detail get a display tag; all other
            // results are returned unchanged.
            if (searchResult.type == 3 && searchResult.payload is SkSearchResult.Detail) {
                val detail = searchResult.payload as SkSearchResult.Detail
                // 标记记录所属成员的昵称
                var tag = "@"
                if (FamilyManager.isUidInviter(detail.getUid())) {
                    tag += FamilyManager.getInviterNick()
                } else {
                    tag += FamilyManager.getInviteeNick()
                }
                tag += " " + AppUtils2.extractRemarkTag(detail.getRemark())
                detail.setDisplayTag(tag)
            }
        }

        return result
    }
}
