/*
 * Builds and maintains the rows of a ledger settings screen and applies setting changes for the
 * current book. buildItems fills the observable items list in a fixed order, with some rows
 * depending on whether the user is owner or admin and on the current role id. Each update method
 * finds one row by its style and action, replaces it, and usually posts that row's position
 * through updatedIndex. Each write method updates the local database on an IO coroutine, then
 * updates the LedgerBookManager cache on the UI thread and posts an EventBus event so other
 * screens reload.
 */
package com.fennovo.jizhang.ledger.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.add.LedgerOptBaseViewModel
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.debug.DebugDataGenerator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus

/**
 * 账本设置页
 */
class LedgerSettingViewModel(application: Application) : LedgerOptBaseViewModel(application) {
    // 设置项
    val items = ObservableArrayList<LedgerSettingItem>()
    /**
     * Position of the row that was just replaced or changed. It is set with postValue, so values
     * posted from the IO or UI coroutines reach observers on the main thread, and several posts
     * before delivery collapse into the latest one.
     */
    val updatedIndex = MutableLiveData<Int>()
    /**
     * Set only by createLedgerIfAbsent, and only when the current book has at least one record for
     * this user.
     */
    val ledgerIdLive = MutableLiveData<Int>()  // 该账本id

    /**
     * Rebuilds the whole list from the current LedgerBookManager and preference state. Each group
     * opens with a createDefault row, and most groups also add a createNamed row. The update
     * methods search for rows by action, so any row they target must keep the action string it is
     * given here.
     */
    fun buildItems() {
        // Read once and reused by several of the blocks below, so one rebuild sees a single
        // owner/admin answer for those blocks.
        val isOA = LedgerBookManager.isOwnerOrAdmin()

        // Clearing first lets buildItems be called again without duplicating rows.
        items.clear()
        // 第一个是空白的Item
        items.add(LedgerSettingItem.createDefault())
        items.add(
            LogoSettingItem(
                itemText = LedgerBookManager.getBookName(),
                action = "info",
                logoColor = LedgerBookManager.getColor()
            )
        )
        items.add(LedgerSettingItem.createDefault())
        // 成员item
        items.add(
            LedgerSettingItem.create(
                R.drawable.drawable_setting_projectuser,
                R.drawable.drawable_setting_projectuser,
                "", LedgerBookManager.getMemberCount().toString() + "", "member"
            )
        )
        // 昵称
        items.add(LedgerSettingItem.createHeader())
        // The nickname goes in as the row's end text. updateLedgerNameItem rebuilds this row with
        // the same arguments.
        val nickname = LedgerBookManager.getSelfNickName()
        items.add(
            LedgerSettingItem.create(
                R.drawable.drawable_setting_editfill,
                R.drawable.drawable_setting_editfill,
                "我在本账本中的昵称", nickname, "ledgerName"
            )
        )

        items.add(LedgerSettingItem.createDefault())
        items.add(LedgerSettingItem.createNamed(""))
        // Only owners and admins get the category, label, calendar-amount switch and month-start
        // rows.
        if (isOA) {
            // 分类
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_category_fill,
                    R.drawable.drawable_setting_category_fill,
                    "", "", "cate"
                )
            )
            items.add(LedgerSettingItem.createHeader())
            // 标签
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_label_fill,
                    R.drawable.drawable_setting_label_fill,
                    "", "", "label"
                )
            )
            items.add(LedgerSettingItem.createHeader())
            // 日历页是否展示金额
            items.add(
                SwitchSettingItem(
                    isEnabled = LedgerSharePreference.instance
                        .getCalData(UserManager.userId(), LedgerBookManager.getBookId()),
                    id = R.drawable.drawable_setting_calendarnumber,
                    type = R.drawable.drawable_setting_calendarnumber,
                    itemText = "",
                    action = "",
                    itemSubText = "开启后将在日历页展示每日收支金额",
                )
            )
            // 月初
            items.add(LedgerSettingItem.createHeader())
            // The end text is the book's start day as a string, for example 1 gives "1".
            // setMonthStart later changes this text in place.
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_bookmarkfill,
                    R.drawable.drawable_setting_bookmarkfill,
                    "", LedgerBookManager.getStartDay().toString() + "", "monthStart"
                )
            )
            items.add(LedgerSettingItem.createHeader())
        }

        // 第一账户
        if (LedgerBookManager.getCurrentRoleId() != 4) {
            // This row is added only when the current role id is not 4. For other roles
            // updateAddAccountItem finds no match and returns without changes.
            val atype = LedgerSharePreference.instance
                .getAddType(UserManager.userId(), LedgerBookManager.getBookId())
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_accountfill,
                    R.drawable.drawable_setting_accountfill,
                    "", if ("income" == atype) "" else "", "addAccount"
                )
            )
            items.add(LedgerSettingItem.createHeader())
        }
        // 图表设置
        items.add(
            LedgerSettingItem.create(
                R.drawable.drawable_setting_chartset,
                R.drawable.drawable_setting_chartset,
                "", "", "chartSet"
            )
        )
        items.add(LedgerSettingItem.createHeader())
        // 主题
        if (LedgerBookManager.getCurrentRoleId() == 1) {
            // The theme row appears only when the current role id is exactly 1.
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_themefill,
                    R.drawable.drawable_setting_themefill,
                    "个性装扮", "", "theme"
                )
            )
            items.add(LedgerSettingItem.createHeader())
        }

        items.add(LedgerSettingItem.createDefault())
        items.add(LedgerSettingItem.createNamed(""))
        if (isOA) {
            // 导出
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_export,
                    R.drawable.drawable_setting_export,
                    "导出数据", "", "export"
                )
            )
            items.add(LedgerSettingItem.createHeader())
        }
        // 隐藏账户
        items.add(
            SwitchSettingItem(
                isEnabled = LedgerBookManager.isHideAccount(),
                id = R.drawable.drawable_setting_hideaccount,
                type = R.drawable.drawable_setting_hideaccount,
                itemText = "",
                action = "hideAccount"
            )
        )
        items.add(LedgerSettingItem.createHeader())
        // Recovery and migration rows are shown only to owners and admins, checked again here with
        // a fresh call.
        if (LedgerBookManager.isOwnerOrAdmin()) {
            // 误删恢复
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_openbackup,
                    R.drawable.drawable_setting_openbackup,
                    "数据恢复", "", "dataRecovery",
                    "可恢复近30天删除的记账数据"
                )
            )
            items.add(LedgerSettingItem.createHeader())
            // 记录变更
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_recordchanges,
                    R.drawable.drawable_setting_recordchanges,
                    "数据迁移", "", "dataChange", ""
                )
            )
        }

        items.add(LedgerSettingItem.createDefault())
        items.add(LedgerSettingItem.createNamed(""))
        // 添加桌面入口
        items.add(
            LedgerSettingItem.create(
                R.drawable.drawable_setting_deskicon,
                R.drawable.drawable_setting_deskicon,
                "添加桌面入口", "", "widget"
            )
        )

        // The help group, with its leading blank row, is added only for owners and admins.
        if (isOA) {
            // 账本帮助
            items.add(LedgerSettingItem.createDefault())
            items.add(
                LedgerSettingItem.create(
                    R.drawable.drawable_setting_help,
                    R.drawable.drawable_setting_help,
                    "", "", "help"
                )
            )
        }

        // The final row uses style 5. Its isChecked flag carries whether the user is the book
        // owner, not a switch state.
        items.add(LedgerSettingItem.createDefault())
        // 末尾项，按是否账本所有者区分
        items.add(
            LedgerSettingItem(style = 5, isChecked = LedgerBookManager.isOwner())
        )
    }

    /**
     * 修改成员昵称
     */
    fun modifyMemberNick(newName: String, finishCallback: (() -> Unit)?, successCallback: (() -> Unit)?) {
        // The signature input is uid, bookId, newName and timestamp joined in that order. For
        // example, "u1", 7, "Tom" and "123" give "u17Tom123". The same timestamp string is signed
        // and also sent, so both match.
        val uid = UserManager.userId()
        val timestamp = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.getBookId()
        val sbr = StringBuilder(uid).append(bookId).append(newName)

        val sign = RequestSigner.signWithKey(sbr.append(timestamp))
        val call = LedgerNetService.instance.api
            .modifyMembersNick(timestamp, uid, bookId, newName, sign)

        // finishCallback runs first on both the success and the fail path, before the result is
        // checked. On success, a body that is not successful only shows its msg.
        callEnqueue(call,
            success = {
                finishCallback?.invoke()
                if (it.isSuccessful) {
                    // Writes the new nickname into the local records first. The cache, callback,
                    // row refresh and ToggleOption event then run on the UI thread.
                    launchIO {
                        // 修改记录中成员昵称
                        bookDao?.updateMemberNickName(uid, bookId, uid, newName)
                        launchUI {
                            // 刷新成员昵称信息
                            LedgerBookManager.setMemberNickName(uid, newName)
                            successCallback?.invoke()
                            // 刷新item
                            showMessage("")
                            // updateLedgerNameItem reads getSelfNickName, so it must run after
                            // setMemberNickName has updated the cache.
                            updateLedgerNameItem()

                            // 账本成员变更
                            EventBus.getDefault().post(ToggleOption())
                        }
                    }
                } else
                    showMessage(it.msg)
            }, fail = {
                finishCallback?.invoke()
                showMessage(it.showMsg)
            })
    }

    /**
     * 更新首个账户项
     */
    fun updateAddAccountItem() {
        // Finds the first row with style 2 and the addAccount action. If it is missing, as for
        // role id 4, nothing happens.
        val index = items.indexOfFirst { it.style == 2 && it.action == "addAccount" }
        if (index >= 0) {
            // 更新
            val atype = LedgerSharePreference.instance
                .getAddType(UserManager.userId(), LedgerBookManager.getBookId())
            // Rebuilds the row from the add-type preference saved for this user and book.
            items[index] = LedgerSettingItem.create(
                R.drawable.drawable_setting_accountfill,
                R.drawable.drawable_setting_accountfill,
                "", if ("income" == atype) "" else "", "addAccount"
            )
            updatedIndex.postValue(index)
        }
    }

    /**
     * 更新账本基本信息
     */
    fun updateInfoItem() {
        // Takes the first row whose style is 4 and rebuilds it from the cached book name and
        // color.
        val index = items.indexOfFirst { it.style == 4 }
        if (index >= 0) {
            items[index] = LogoSettingItem(
                itemText = LedgerBookManager.getBookName(),
                action = "info",
                logoColor = LedgerBookManager.getColor()
            )
            updatedIndex.postValue(index)
        }
    }

    /**
     * 更新成员item
     */
    fun updateMemberItem() {
        // Finds the member row and rebuilds it with the current member count as its end text.
        val index = items.indexOfFirst { it.style == 2 && it.action == "member" }
        if (index >= 0) {
            items[index] = LedgerSettingItem.create(
                R.drawable.drawable_setting_projectuser,
                R.drawable.drawable_setting_projectuser,
                "", LedgerBookManager.getMemberCount().toString() + "", "member"
            )
            updatedIndex.postValue(index)
        }
    }

    /**
     * 更新账本昵称
     */
    fun updateLedgerNameItem() {
        // Replaces the nickname row in items, which fires the list's own change callback. Unlike
        // the other update methods, it posts nothing to updatedIndex.
        val index = items.indexOfFirst { it.style == 2 && it.action == "ledgerName" }
        if (index >= 0) {
            val nickname = LedgerBookManager.getSelfNickName()
            items[index] = LedgerSettingItem.create(
                R.drawable.drawable_setting_editfill,
                R.drawable.drawable_setting_editfill,
                "我在本账本中的昵称", nickname, "ledgerName"
            )
        }
    }

    /**
     * The hide flag is an Int and is stored as given. The database is written first, then the
     * cache, then a createType2 FilterOption is posted.
     */
    fun setHideAccount(hide: Int) {
        launchIO {
            bookDao?.updateHideAccount(UserManager.userId(), LedgerBookManager.getBookId(), hide)
            launchUI {
                LedgerBookManager.setHideAccount(hide)
                EventBus.getDefault().post(FilterOption.createType2())
            }
        }
    }

    /**
     * The database is written first. The cache is then updated on the UI thread, a createType1
     * FilterOption is posted, and the month-start row is patched.
     */
    fun setMonthStart(day: Int) {
        launchIO {
            bookDao?.updateBookSdt(UserManager.userId(), LedgerBookManager.getBookId(), day)
            launchUI {
                // 更新账本数据缓存
                LedgerBookManager.setStartDay(day)
                // 通知刷新数据
                EventBus.getDefault().post(FilterOption.createType1())
                // 更新月初项
                val index = items.indexOfFirst { it.action == "monthStart" }
                if (index >= 0) {
                    // This changes the existing row object instead of replacing it, so items sends
                    // no change notification itself. updatedIndex is the only signal. The text is
                    // read back from the cache rather than taken from day.
                    items[index].itemEndText = LedgerBookManager.getStartDay().toString() + ""
                    updatedIndex.postValue(index)
                }
            }
        }
    }

    /**
     * Uses the current memberNick value as the entries' member nickname, so callers set memberNick
     * before calling. The toast shows count, for example "50条数据生成成功".
     */
    fun generateTestData(count: Long) {
        launchIO {
            // 自动生成测试数据
            DebugDataGenerator.generateLedgerEntries(
                count, LedgerBookManager.getBookId(),
                memberNick
            )
            launchUI {
                ToastHelper.show("${count}条数据生成成功")
            }
        }
    }

    /**
     * Counts this user's records in the current book. When bookMemberDao is null the count falls
     * back to 0, which leads to the delete branch.
     */
    fun createLedgerIfAbsent() {
        launchIO {
            val count = bookMemberDao?.countRecordsInBook(UserManager.userId(), LedgerBookManager.getBookId()) ?: 0
            // If any record exists, the book id is posted to ledgerIdLive and nothing is deleted.
            if (count > 0) {
                ledgerIdLive.postValue(LedgerBookManager.getBookId())
            } else {
                launchUI {
                    // With no records, the book is deleted on the UI thread. The callback plays
                    // sound 2 and posts a FilterOption carrying the book id, read again when the
                    // callback runs.
                    deleteBook(LedgerBookManager.getBookId(), LedgerBookManager.getBookName()) {
                        SoundManager.playSoundIfEnabled(2, getApplication<Application>())
                        EventBus.getDefault().post(
                            FilterOption.createWithValue(LedgerBookManager.getBookId())
                        )
                    }
                }
            }
        }
    }

    /**
     * 生成测试数据时使用的成员昵称
     */
    var memberNick: String = ""

}
