/*
 * Models one row of a member list as a Parcelable, where viewType picks the kind of row and the
 * other fields carry its texts, avatar URL, selection flag, message count and ids. The companion
 * factories each fix a viewType and fill only the fields that kind of row uses, leaving the rest
 * at empty strings or zero. CREATOR rebuilds an instance by reading values in exactly the order
 * writeToParcel writes them, so the two must be changed together.
 */
package com.fennovo.jizhang.ledger.member

import android.os.Parcel
import android.os.Parcelable

/**
 * Every string field defaults to "" rather than null, and that is what allows createFromParcel to
 * read strings with !! without failing.
 */
class LedgerMemberItem(
    var itemText: String = "",
    var itemEndText: String = "",
    val action:String = "",
    val viewType:Int = TYPE_NORMAL,
    val isSelected:Int = 0,
    var headerUrl:String = "",
    val msgNumber:String= "",
    var roleId:Int = 0,
    var inviteId:Int = 0,
    val memberUid:String = "",
    var itemSubText:String = ""
) : Parcelable {
    /**
     * True only when the end text is non-empty.
     */
    val hasItemEndText: Boolean
        get() = itemEndText.isNotEmpty()

    // isSelected holds 1 when the item is selected
    val isItemSelected: Boolean
        get() = isSelected == 1

    /**
     * An empty msgNumber means no count is shown; any other string, even "0", makes this true.
     */
    val hasMsgNumber: Boolean
        get() = "" != msgNumber

    companion object {
        /**
         * The values are not declared in numeric order (TYPE_NORMAL is 2 and TYPE_ITEM_TIP is 3),
         * but all fourteen values from 0 to 13 are distinct.
         */
        const val TYPE_DIVIDER = 0
        const val TYPE_DIVIDER_SHORT = 1
        const val TYPE_ITEM_TIP = 3
        const val TYPE_NORMAL = 2
        const val TYPE_NET_ERROR = 4
        const val TYPE_ITEM_HEADER = 5
        const val TYPE_ITEM_TEXT_SELECT = 6
        const val TYPE_ITEM_POWER = 7
        const val TYPE_ITEM_DELETE = 8
        const val TYPE_ITEM_APPLY = 9
        const val TYPE_ITEM_TEXT = 10
        const val TYPE_ITEM_BUTTON = 11
        const val TYPE_ITEM_NUMBER_TIP = 12
        const val TYPE_DIVIDER_SMALL = 13

        /**
         * The role name goes into itemEndText and the tip into itemSubText, so the row shows name,
         * tip and role together.
         */
        fun newPowerItem(
            itemName: String,
            itemTip: String,
            selected: Int,
            roleName: String
        ): LedgerMemberItem {
            return LedgerMemberItem(
                itemName,
                itemEndText = roleName,
                itemSubText = itemTip,
                viewType = TYPE_ITEM_POWER, isSelected = selected
            )
        }
        /**
         * A delete row carries no text; only its action string is set.
         */
        fun newDeleteItem(action: String): LedgerMemberItem {
            return LedgerMemberItem(
               "",
                itemEndText = "",
                itemSubText = "",
                viewType = TYPE_ITEM_DELETE,
                action = action
            )
        }
        /**
         * The method argument fills action by position, as the third constructor parameter, while
         * inviteId and uid identify which invite the button acts on.
         */
        fun newButtonItem(
            inviteId: Int, name: String, uid: String,
            method: String
        ): LedgerMemberItem {
            return LedgerMemberItem(
                name, "", method,
                viewType = TYPE_ITEM_BUTTON,
                inviteId = inviteId,
                memberUid = uid
            )
        }

        /**
         * The applicant's gid is stored in roleId, the record id in inviteId and the apply time in
         * itemSubText, because the class has no dedicated fields for these.
         */
        fun newApplyItem(
            applicantName: String = "",
            applyTimeString: String = "",
            avatar: String = "",
            applicantGid: Int = 0,
            id: Int = 0,
            memberUid: String = "",
            action: String = ""
        ): LedgerMemberItem {
            return LedgerMemberItem(
                itemText = applicantName,
                itemEndText = "",
                action = action,
                viewType = TYPE_ITEM_APPLY,
                headerUrl = avatar,
                itemSubText = applyTimeString,
                roleId = applicantGid,
                inviteId = id,
                memberUid = memberUid
            )
        }

        fun newTextItem(name: String): LedgerMemberItem {
            return LedgerMemberItem(
                name,
                itemEndText = "",
                itemSubText = "",
                viewType = TYPE_ITEM_TEXT,
                action = ""
            )
        }

        /**
         * By position, url fills headerUrl, the sixth constructor parameter, and isSelected is 0.
         */
        fun newHeaderItem(url: String): LedgerMemberItem {
            return LedgerMemberItem(
                "", "", "", TYPE_ITEM_HEADER,
                0, url, ""
            )
        }

        fun newNetErrorItem(): LedgerMemberItem {
            return LedgerMemberItem(
                "", "", "", TYPE_NET_ERROR,
                0, "", ""
            )
        }

        fun newTextSelectItem(
            itemName: String,
            selected: Int,
            itemEndText: String,
            action: String
        ): LedgerMemberItem {
            return LedgerMemberItem(
                itemName, itemEndText = itemEndText, action = action,
                viewType = TYPE_ITEM_TEXT_SELECT, isSelected = selected
            )
        }

        /**
         * Only action is set, so msgNumber stays empty and hasMsgNumber is false for this row.
         */
        fun newNumberTipItem(action: String): LedgerMemberItem {
            return LedgerMemberItem(
                "", "", action,
                viewType = TYPE_ITEM_NUMBER_TIP,
            )
        }
        @JvmField
        val CREATOR: Parcelable.Creator<LedgerMemberItem> = object : Parcelable.Creator<LedgerMemberItem> {
            // Fields are read in the same order writeToParcel writes them. Each string read uses
            // !!, so a null in any string slot throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): LedgerMemberItem {
                return LedgerMemberItem(
                    itemText = parcel.readString()!!,
                    itemEndText = parcel.readString()!!,
                    action = parcel.readString()!!,
                    viewType = parcel.readInt(),
                    isSelected = parcel.readInt(),
                    headerUrl = parcel.readString()!!,
                    msgNumber = parcel.readString()!!,
                    roleId = parcel.readInt(),
                    inviteId = parcel.readInt(),
                    memberUid = parcel.readString()!!,
                    itemSubText = parcel.readString()!!
                )
            }
            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<LedgerMemberItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * selectedValue maps to isSelected, so passing 1 makes isItemSelected true.
         */
        fun newNormalItem(
            itemText: String = "",
            itemEndText: String = "",
            action: String = "",
            selectedValue: Int = 0,
            headerUrl: String = "",
            msgNumber: String = "",
            roleId: Int = 0,
            inviteId: Int = 0,
            memberUid: String = "",
            itemSubText: String = ""
        ): LedgerMemberItem {
            return LedgerMemberItem(
                itemText, itemEndText, action = action, viewType = TYPE_NORMAL,
                isSelected = selectedValue, headerUrl = headerUrl, msgNumber = msgNumber,
                roleId = roleId,
                inviteId = inviteId,
                memberUid = memberUid,
                itemSubText = itemSubText
            )
        }

        /**
         * The three divider factories differ only in viewType; every other field stays at its
         * empty or zero default.
         */
        fun newDivider(): LedgerMemberItem {
            return LedgerMemberItem(
                "", "", "", TYPE_DIVIDER, 0, "", "",
                0, 0, "", ""
            )
        }

        fun newShortDivider(): LedgerMemberItem {
            return LedgerMemberItem(
                "", "", "", TYPE_DIVIDER_SHORT, 0, "", "",
                0, 0, "", ""
            )
        }

        fun newSmallDivider(): LedgerMemberItem {
            return LedgerMemberItem(
                "", "", "", TYPE_DIVIDER_SMALL, 0, "", "",
                0, 0, "", ""
            )
        }

        /**
         * viewType passes through unchecked, so any value can be given; it defaults to
         * TYPE_ITEM_TIP.
         */
        fun newTypedItem(
            itemName: String = "",
            viewType: Int = TYPE_ITEM_TIP
        ): LedgerMemberItem {
            return LedgerMemberItem(itemName, viewType = viewType)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that no file descriptors are written to the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is three strings, two ints, two strings, two ints, then two strings;
        // adding or reordering a field requires the same change in createFromParcel.
        parcel.writeString(itemText)
        parcel.writeString(itemEndText)
        parcel.writeString(action)
        parcel.writeInt(viewType)
        parcel.writeInt(isSelected)
        parcel.writeString(headerUrl)
        parcel.writeString(msgNumber)
        parcel.writeInt(roleId)
        parcel.writeInt(inviteId)
        parcel.writeString(memberUid)
        parcel.writeString(itemSubText)
    }

}
