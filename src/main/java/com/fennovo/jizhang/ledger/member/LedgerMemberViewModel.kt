/*
 * Builds and drives the row list for the ledger member screens: the member list grouped by role, a
 * list of join requests, one member's detail page and the review page for a single join request.
 * Each show method clears the shared observable items list and refills it with typed rows, so
 * whichever ran last owns the screen. Network actions sign their parameters with RequestSigner,
 * send them through LedgerNetService and, on success, write the change to bookDao on an IO
 * coroutine, mirror it in LedgerBookManager and post an event string for the screen. showMembers
 * fills selfRole, which showMemberDetail then uses to decide what the current user may change.
 */
package com.fennovo.jizhang.ledger.member

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.add.LedgerOptBaseViewModel
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.ledger.net.LedgerMemberBean
import com.fennovo.jizhang.ledger.net.LedgerNetMembersBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.user.UserManager
import java.util.Collections

class LedgerMemberViewModel(application: Application) : LedgerOptBaseViewModel(application) {
    /**
     * Rows rendered by the bound list; every show method and both error paths replace its whole
     * content, so a row position is only meaningful until the next refill.
     */
    val items = ObservableArrayList<LedgerMemberItem>()
    /**
     * One-shot signals to the screen as plain strings such as update_title, load_finish and
     * remove_success; postValue lets callbacks on any thread send them, but two posts before the
     * main thread runs deliver only the last.
     */
    val events = MutableLiveData<String>()
    /**
     * Starts true so the spinner shows before the first load returns.
     */
    val loading = ObservableField<Boolean>(true)
    val emptyState = ObservableBoolean()
    /**
     * Role id of the current user, taken from their own entry in showMembers; while it is 0,
     * showMemberDetail offers neither role change nor delete.
     */
    var selfRole = 0
    /**
     * Role picked for a pending applicant; 0 means none picked yet, and showMemberSettings then
     * leaves out the permission block.
     */
    var selectedRole = 0
    /**
     * Row currently acted on; the role and nickname callbacks write the new value back into it so
     * the open page can redraw without reloading.
     */
    var selectedItem: LedgerMemberItem? = null
    /**
     * Gson JSON of the pending invite list, set only when the invite row is shown and cleared by
     * reset.
     */
    var membersJson = ""
        private set
    var bookId = 0
    var memberCount = 0
        private set

    /**
     * Rows come out in input order, and role headers are only inserted when role_id changes, so
     * members must already be sorted by role (loadMembers sorts them first). Example with the tip
     * shown, no invites and roles 1,2,3,3: tip, divider, header, row; divider, header, short
     * divider, row; divider, header, short divider, row; short divider, row.
     */
    fun showMembers(datas: LedgerNetMembersBean) {
        loading.set(false)
        items.clear()
        var hasNumberTip = false
        // The closable number tip is shown only to an owner or admin and only while the preference
        // still asks for it; when present it is the first row, which removeFirstItem relies on.
        if (LedgerSharePreference.instance.shouldShowMemberNumberTip()
            && LedgerBookManager.isOwnerOrAdmin()
        ) {
            hasNumberTip = true
            items.add(LedgerMemberItem.newNumberTipItem("itemCloseNumberTipClick"))
        }
        var hasInvite = false
        val inviteSize = datas.invite_list?.size ?: 0
        // Pending requests are summarised as one row carrying the count; members without owner or
        // admin rights never see it even when invite_list is not empty.
        if (inviteSize > 0 && LedgerBookManager.isOwnerOrAdmin()) {
            hasInvite = true
            // A full divider follows the tip row, while a small divider is used when this row
            // opens the list.
            if (hasNumberTip) {
                items.add(LedgerMemberItem.newDivider())
            } else {
                items.add(LedgerMemberItem.newSmallDivider())
            }
            membersJson = Gson().toJson(datas.invite_list)
            items.add(
                LedgerMemberItem.newNormalItem(
                    "", "", "applyForClick", 0,
                    "res://drawable-xxhdpi/2131233203", "$inviteSize"
                )
            )
        }
        // Role of the last header written; 0 means none yet, so the first admin, bookkeeper or
        // observer always gets a header.
        var lastType = 0
        memberCount = datas.members?.size ?: 0
        val uid = UserManager.getUid()
        datas.members?.forEach {
            var isSelf = 0
            // Role 1 has no lastType check, so each member with role 1 gets its own divider and
            // header; the divider is full only if a tip or invite row sits above.
            if (it.role_id == 1) {
                //创建者
                if (hasNumberTip || hasInvite) {
                    items.add(LedgerMemberItem.newDivider())
                } else {
                    items.add(LedgerMemberItem.newSmallDivider())
                }
                items.add(LedgerMemberItem.newTypedItem(""))
                lastType = 1

            } else if (it.role_id == 2) {
                //管理员
                if (it.role_id != lastType) {
                    // First member of a new role group gets a divider and a header; later members
                    // of the same role get only the short divider below.
                    items.add(LedgerMemberItem.newDivider())
                    items.add(LedgerMemberItem.newTypedItem(""))
                    lastType = 2
                }
                items.add(LedgerMemberItem.newShortDivider())

            } else if (it.role_id == 3) {
                //记账员
                if (it.role_id != lastType) {
                    items.add(LedgerMemberItem.newDivider())
                    items.add(LedgerMemberItem.newTypedItem(""))
                    lastType = 3
                }
                items.add(LedgerMemberItem.newShortDivider())

            } else if (it.role_id == 4) {
                //观察员
                if (it.role_id != lastType) {
                    items.add(LedgerMemberItem.newDivider())
                    items.add(LedgerMemberItem.newTypedItem(""))
                    lastType = 4
                }
                items.add(LedgerMemberItem.newShortDivider())
            }
            // Matching the logged-in uid both records selfRole and marks this row as the user's
            // own.
            if (it.uid == uid) {
                selfRole = it.role_id
                isSelf = 1
            }
            items.add(
                LedgerMemberItem.newNormalItem(
                    it.nickname, "", "itemClick", isSelf,
                    it.header, roleId = it.role_id, inviteId = it.invite_id, memberUid = it.uid
                )
            )
        }
    }

    /**
     * One apply row and one short divider per request, in list order; an empty list leaves the
     * screen with no rows.
     */
    fun showApplyList(lists: List<LedgerMemberBean>) {
        loading.set(false)
        items.clear()
        lists.forEach {
            items.add(
                LedgerMemberItem.newApplyItem(
                    it.nickname, it.join_msg, it.header,
                    id = it.invite_id, memberUid = it.uid,
                    action = "itemApplyClick"
                )
            )
            items.add(LedgerMemberItem.newShortDivider())
        }
    }

    /**
     * A null member leaves the list empty but still ends loading. Only the nickname row is
     * editable on the user's own entry (isSelected 1), and the role row and delete button depend
     * on selfRole from showMembers.
     */
    fun showMemberDetail(member: LedgerMemberItem?) {
        loading.set(false)
        items.clear()
        if (member != null) {
            val itemRole = member.roleId
            items.add(LedgerMemberItem.newHeaderItem(member.headerUrl))
            items.add(LedgerMemberItem.newShortDivider())
            items.add(
                LedgerMemberItem.newTextSelectItem(
                    "在本账本中的昵称",
                    if (member.isSelected == 1) 1 else 0, member.itemText, "itemNameClick"
                )
            )
            // Example: selfRole 2 viewing a member with role 3 gives 1; the same user viewing
            // another role 2 gives 0; selfRole 1 gives 1 for anyone other than themself.
            var canModifyRole = 0
            if (member.isSelected == 0) {
                canModifyRole = if (selfRole == 1 || (selfRole == 2 && itemRole > 2)) 1 else 0
            }
            items.add(LedgerMemberItem.newShortDivider())
            items.add(
                LedgerMemberItem.newTextSelectItem(
                    "", canModifyRole,
                    getRoleName(member.roleId), "itemRoleClick"
                )
            )

            items.add(LedgerMemberItem.newDivider())
            items.add(LedgerMemberItem.newTypedItem(""))
            items.add(LedgerMemberItem.newPowerItem("", "", 1, ""))

            // Power flags follow from the member's role: every role gets the first power, all but
            // role 4 get the second, roles 1 and 2 get the two admin rows, and only role 1 gets
            // the last row.
            val hasRecordPower = if (itemRole != 4) 1 else 0
            items.add(LedgerMemberItem.newShortDivider())
            items.add(LedgerMemberItem.newPowerItem("", "", hasRecordPower, ""))
            val hasAdminPower = if (itemRole == 1 ||
                    itemRole == 2) 1 else 0
            items.add(LedgerMemberItem.newShortDivider())
            items.add(LedgerMemberItem.newPowerItem("", "", hasAdminPower, ""))
            items.add(LedgerMemberItem.newShortDivider())
            items.add(
                LedgerMemberItem.newPowerItem(
                    "账本管理权限", "修改账本基本信息、记账类别管理、标签管理、成员管理、导出数据",
                    hasAdminPower, ""
                )
            )
            val hasSetPower = if (itemRole == 1) 1 else 0
            items.add(LedgerMemberItem.newShortDivider())
            items.add(
                LedgerMemberItem.newPowerItem(
                    "", "删除账本、修改账本的个性化设置",
                    hasSetPower, ""
                )
            )

            // Delete uses the same rule as canModifyRole: the owner may remove anyone else, an
            // admin only roles above 2, and nobody can remove themself here.
            if (member.isSelected == 0) {
                if (selfRole == 1) {
                    items.add(LedgerMemberItem.newDivider())
                    items.add(LedgerMemberItem.newDeleteItem("delItemClick"))
                } else if (selfRole == 2 && itemRole > 2) {
                    items.add(LedgerMemberItem.newDivider())
                    items.add(LedgerMemberItem.newDeleteItem("delItemClick"))
                }

            }
        }
    }

    /**
     * Review page for one applicant, fed by loadReviewRecords; the role row is always selectable,
     * and the permission block follows selectedRole, so call this again after changing it.
     */
    fun showMemberSettings(member: LedgerMemberItem?) {
        loading.set(false)
        items.clear()
        if (member != null) {
            items.add(LedgerMemberItem.newHeaderItem(member.headerUrl))
            items.add(LedgerMemberItem.newShortDivider())
            items.add(LedgerMemberItem.newTextItem(member.itemSubText))

            items.add(LedgerMemberItem.newShortDivider())
            items.add(
                LedgerMemberItem.newTextSelectItem(
                    "设置该成员的角色",
                    1, getRoleName(selectedRole), "itemRoleClick"
                )
            )
            // For selectedRole 3 this adds the first two power rows; for 4 only the first; for 2
            // all four including book management.
            if (selectedRole > 0) {
                items.add(LedgerMemberItem.newDivider())
                items.add(LedgerMemberItem.newTypedItem("加入后的权限"))
                items.add(LedgerMemberItem.newPowerItem("", "", 1, ""))
                if (selectedRole != 4) {
                    items.add(LedgerMemberItem.newShortDivider())
                    items.add(LedgerMemberItem.newPowerItem("", "", 1, ""))
                }
                if (selectedRole == 2) {
                    items.add(LedgerMemberItem.newShortDivider())
                    items.add(LedgerMemberItem.newPowerItem("", "", 1, ""))
                    items.add(LedgerMemberItem.newShortDivider())
                    items.add(
                        LedgerMemberItem.newPowerItem(
                            "账本管理权限", "修改账本基本信息、记账类别管理、标签管理、成员管理、导出数据",
                            1, ""
                        )
                    )
                }
            }

            // The button row carries the invite id, nickname and uid that reviewMember needs when
            // the user accepts or ignores.
            items.add(
                LedgerMemberItem.newButtonItem(
                    member.inviteId, member.itemText,
                    member.memberUid, "itemBtnClick"
                )
            )
        }
    }

    /**
     * Maps role ids 1 to 4 to their display names, with a fallback for any other id.
     */
    fun getRoleName(roleId: Int): String {
        return when (roleId) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            else -> ""
        }
    }

    /**
     * Clears every field and the list, then reloads, so the screen starts from the loading state
     * again.
     */
    fun reset() {
        membersJson = ""
        selfRole = 0
        selectedRole = 0
        memberCount = 0
        bookId = 0
        items.clear()
        loading.set(true)
        emptyState.set(false)
        loadMembers()
    }

    //加载成员
    fun loadMembers() {
        // The book id comes from LedgerBookManager, not from the bookId field, which this local
        // shadows.
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.getBookId()
        // The signature covers uid, book id and timestamp concatenated without separators in this
        // order, and the same ts string is sent with the request; changing either one changes the
        // signature.
        val token = RequestSigner.signWithKey(StringBuilder(uid).append(bookId).append(ts))
        val api = LedgerNetService.instance.api
        callEnqueue(api.getGroupMembers(ts, uid, bookId, token), { response ->
            loading.set(false)
            if (response.isSuccessful && response.data != null) {
                launchIO({
                    val members = arrayListOf<LedgerBookMemberEntity>()
                    // Local rows are replaced and the list sorted only when more than one member
                    // is returned; otherwise an empty list is handed to setMembers.
                    if (response.data.members != null && response.data.members!!.size > 1) {
                        response.data.members!!.forEach {
                            members.add(
                                LedgerBookMemberEntity(
                                    uid = uid, nickName = it.nickname,
                                    bid = bookId, roleId = it.role_id,
                                    memberId = it.uid, header = it.header
                                )
                            )
                        }
                        bookDao?.replaceBookMembers(uid, bookId, members)
                        // Sorts response.data.members in place, so the showMembers call below sees
                        // the role-ordered list its grouping depends on.
                        sortByRole(response.data!!.members!!)
                    }
                    // LedgerBookManager and the item list are updated together on the UI side
                    // after the database write has finished.
                    launchUI({
                        LedgerBookManager.setMembers(members)
                        showMembers(response.data)
                        events.postValue("update_title")
                    })
                })
            } else {
                // A failed or empty response keeps the old rows and only reports the server
                // message.
                events.postValue("load_finish")
                showMessage(response.msg)
            }

        }, { error ->
            loading.set(false)
            // Network failure replaces the list with a single error row.
            items.clear()
            items.add(LedgerMemberItem.newNetErrorItem())
            events.postValue("load_finish")
            showMessage(error.showMsg)
        })
    }

    /**
     * Orders ascending by role_id, so 1 comes first and 4 last; equal roles compare as 0, and
     * because Collections.sort is stable members keep the server's order within a role. Example:
     * roles 3,1,2,3 become 1,2,3,3.
     */
    fun sortByRole(members: List<LedgerMemberBean>) {
        Collections.sort(members, object : Comparator<LedgerMemberBean> {
            override fun compare(o1: LedgerMemberBean?, o2: LedgerMemberBean?): Int {
                return if (o1?.role_id != o2?.role_id) {
                    o1!!.role_id - o2!!.role_id
                } else {
                    0
                }
            }
        })
    }

    //修改成员角色
    fun modifyPermission(memberUid: String, roleId: Int, finishCallback: (() -> Unit)?) {
        // finishCallback runs first on both success and failure, so the caller can close its
        // progress UI before any result is shown.
        val selfUid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.getBookId()
        // Signed string is selfUid, bookId, memberUid, roleId and ts in that order.
        val sign = RequestSigner.signWithKey(
            StringBuilder(selfUid)
                .append(bookId).append(memberUid).append(roleId).append(ts)
        )
        val api = LedgerNetService.instance.api
        callEnqueue(api.modifyMembersPermission(ts, selfUid, bookId, memberUid, roleId, sign),
            { response ->
                finishCallback?.invoke()
                // Database, LedgerBookManager and selectedItem are all updated only after the
                // server accepts the change; a rejected request leaves them as they were.
                if (response.isSuccessful) {
                    launchIO({

                        bookDao?.updateMemberRole(selfUid, bookId, memberUid, roleId)
                        LedgerBookManager.setMemberRole(memberUid, roleId)
                        launchUI({
                            selectedItem?.roleId = roleId
                            events.postValue("modify_roleid_success")
                        })
                    })
                } else {
                    showMessage(response.msg)
                }
            }, { error ->
                finishCallback?.invoke()
                showMessage(error.showMsg)
            })
    }

    //修改成员在所修改账本的昵称
    fun modifyNickname(newName: String, finishCallback: (() -> Unit)?) {
        // Only the current user's own nickname changes: selfUid is passed both as the book owner
        // key and as the member whose name is updated.
        val selfUid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.getBookId()
        val sign = RequestSigner.signWithKey(
            StringBuilder(selfUid)
                .append(bookId).append(newName).append(ts)
        )
        val api = LedgerNetService.instance.api
        callEnqueue(api.modifyMembersNick(ts, selfUid, bookId, newName, sign),
            { response ->
                finishCallback?.invoke()
                if (response.isSuccessful) {
                    launchIO({
                        // The database write runs on IO, then the cached name and the open row are
                        // updated on the UI side before the event is posted.
                        bookDao?.updateMemberNickName(selfUid, bookId, selfUid, newName)
                        launchUI({
                            LedgerBookManager.setMemberNickName(selfUid, newName)
                            selectedItem?.itemText = newName
                            events.postValue("modify_name_success")
                        })
                    })
                } else {
                    showMessage(response.msg)
                }
            }, { error ->
                finishCallback?.invoke()
                showMessage(error.showMsg)
            })
    }

    //移除成员
    fun removeMember(memberUid: String, finishCallback: (() -> Unit)?) {
        // Deletes the member row locally and from LedgerBookManager after the server accepts; the
        // screen reacts to remove_success, for example by reloading.
        val selfUid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.getBookId()
        val sign = RequestSigner.signWithKey(
            StringBuilder(selfUid)
                .append(bookId).append(memberUid).append(ts)
        )
        val api = LedgerNetService.instance.api
        callEnqueue(api.removeMembers(ts, selfUid, bookId, memberUid, sign),
            { response ->
                finishCallback?.invoke()
                if (response.isSuccessful) {
                    launchIO({
                        bookDao?.deleteMember(selfUid, bookId, memberUid)
                        LedgerBookManager.removeMember(memberUid)
                        launchUI({
                            events.postValue("remove_success")
                        })
                    })
                } else {
                    showMessage(response.msg)
                }
            }, { error ->
                finishCallback?.invoke()
                showMessage(error.showMsg)
            })
    }

    //审查成员
    fun reviewMember(
        bookId: Int, inviteId: Int, roleId: Int,
        action: Int, nickName: String, memberUid: String,
        headerUrl: String, finishCallback: (() -> Unit)?
    ) {
        // Takes bookId as a parameter instead of reading LedgerBookManager, since the review page
        // may target a book other than the current one.
        val selfUid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // Signed string is selfUid, bookId, inviteId, action and ts in that order.
        val sign = RequestSigner.signWithKey(
            StringBuilder(selfUid)
                .append(bookId).append(inviteId).append(action).append(ts)
        )
        val api = LedgerNetService.instance.api
        callEnqueue(api.membersReview(ts, selfUid, bookId, inviteId, roleId, action, sign),
            { response ->
                finishCallback?.invoke()
                if (response.isSuccessful) {
                    launchIO({

                        // Only an accepted request (action 1) adds a member locally, with the
                        // chosen roleId; action 0 touches no local data.
                        if (action == 1) {
                            val record = LedgerBookMemberEntity(
                                uid = selfUid, nickName = nickName,
                                bid = bookId, roleId = roleId,
                                memberId = memberUid, header = headerUrl
                            )
                            bookDao?.saveMember(record)
                            LedgerBookManager.addMember(record)
                        }
                        launchUI({
                            // Going by the messages, action 0 ignores and action 1 accepts the
                            // request; any other value shows no message but still posts
                            // review_success.
                            if (action == 0) {
                                showMessage("你已忽略此申请")
                            } else if (action == 1) {
                                showMessage("你已同意此申请")
                            }
                            events.postValue("review_success")
                        })
                    })
                } else {
                    showMessage(response.msg)
                }
            }, { error ->
                finishCallback?.invoke()
                // This path also posts dismissloading, on top of finishCallback.
                events.postValue("dismissloading")
                showMessage(error.showMsg)
            })
    }

    //加载申请审查页
    fun loadReviewRecords(bookId: Int, inviteId: Int) {
        // Resets the list to the loading state before the request so stale rows never show under
        // the spinner.
        items.clear()
        loading.set(true)
        emptyState.set(false)
        val selfUid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(
            StringBuilder(selfUid)
                .append(bookId).append(inviteId).append(ts)
        )
        val api = LedgerNetService.instance.api
        callEnqueue(api.loadReviewPage(ts, selfUid, bookId, inviteId, sign),
            { response ->
                loading.set(false)
                if (response.isSuccessful && response.data != null) {
                    // A fresh item is built from the response and kept in selectedItem, which the
                    // settings rows and the button row then read.
                    selectedItem = LedgerMemberItem()
                    selectedItem?.let { item ->
                        item.inviteId = response.data.invite_id
                        selectedItem?.headerUrl = response.data.header
                        selectedItem?.itemText = response.data.nickname
                        selectedItem?.itemSubText = response.data.join_msg
                    }
                    // Storing the book id here lets the review action later target the book this
                    // request belongs to.
                    this.bookId = bookId
                    showMemberSettings(selectedItem)
                } else {
                    showMessage(response.msg)
                    // On a failed response the page closes itself instead of showing an empty
                    // screen.
                    events.postValue("finish_activity")
                }
            }, { error ->
                loading.set(false)
                // Network failure shows the empty state and keeps the page open.
                emptyState.set(true)
                showMessage(error.showMsg)
            })
    }

    fun removeFirstItem() {
        // Drops the row at position 0, the number tip row when showMembers added one; the list
        // must not be empty, or removeAt throws.
        items.removeAt(0)
    }

    fun showEmptyPlaceholder() {
        // Shows the single error row without touching loading or emptyState.
        items.clear()
        items.add(LedgerMemberItem.newNetErrorItem())
    }
}
