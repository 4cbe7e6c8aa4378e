/*
 * Drives the create-book and edit-book screen: submit() fills the title and the color list, and in
 * edit mode it first loads the stored book by position on the IO thread. save(name) sends a signed
 * add or edit request through LedgerNetService. On success it writes the result to the local book
 * and category tables, then reports through finishedLive. Callers must set editMode and position
 * before calling submit(). The colorItems selection, changed only through selectColor, is the
 * color that save sends.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity
import com.fennovo.jizhang.ledger.event.LedgerBookCreatedEvent
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.template.LedgerTemplateItem.Companion.typeName
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

class LedgerCreateViewModel(application: Application) : LedgerOptBaseViewModel(application) {

    /**
     * Created lazily by saveCategories on first use and then reused for later inserts.
     */
    private var categoryDao: BookCategoryDao? = null
    var editMode = false //是否编辑模式
    var themeId = 0
    /**
     * Stays null in create mode; in edit mode it is filled by initEdit, and editBook refuses to
     * run until it is set.
     */
    private var book: LedgerBookEntity? = null
    val selectedColorLive = MutableLiveData<String>() //选中的背景颜色
    var colorKey = ""
    var position = -1 //位置
    var editOriginName = "" //编辑前的账本名称
    val colorItems = ObservableArrayList<ColorItem>() //背景颜色列表
    val title = ObservableField<String>() //标题

    val finishedLive = MutableLiveData<Boolean>() //完成

    /**
     * 保存统计
     */
    private fun trackSave(name: String, type: Int?) {
        // Create events carry the type name of the themeId passed in plus the name; edit events
        // carry only the name.
        if (!editMode) {
            EventTracker.logEventValue(
                "create_multiAccountBook",
                "创建成功_${type.typeName}_$name"
            )
        } else {
            EventTracker.logEventValue("edit_multiAccountBook", "编辑账本_$name")
        }

    }

    /**
     * 创建账本
     */
    private fun createBook(name: String) {
        //配色方案
        val colorItem = colorItems.firstOrNull { it.selected }
        // With no color selected nothing is sent and finishedLive gets false, so the screen stays
        // open.
        if (colorItem == null) {
            showMessage("选择背景颜色")
            finishedLive.postValue(false)
            return
        }
        val uid = UserManager.userId()
        val time = (System.currentTimeMillis()).toString()
        // save only calls createBook when editMode is false, so on that path themeId2 comes from
        // the chosen color.
        val themeId2 = if (editMode) {
            null
        } else {
            LedgerThemeColors.getThemeId(colorItem.color)
        }
        // The signed text is uid, book id (empty when there is no book), name, color and time
        // joined in that order, and the same values go into the request.
        val signKey = RequestSigner.signWithKey(
            StringBuilder(uid).apply {
                append(this@LedgerCreateViewModel.book?.bookId ?: "")
                append(name)
                append(colorItem.color)
                append(time)
            }
        )
        callEnqueue(
            LedgerNetService.instance.api.addBook(
                uid,
                book?.bookId,
                name,
                colorItem.color,
                themeId2,
                themeId,
                time,
                signKey,
                1
            ),
            success = {
                val list = it.data
                @Suppress("IfThenToElvis")
                if (it.isSuccessful() && list != null) {
                    // The book is stored only when the response list has at least one item, but
                    // trackSave still runs for any successful response.
                    if (list.isNotEmpty()) {
                        launchIO {
                            val dao = bookDao
                            // The new book is placed after the user's current books. If the
                            // largest stored sort is 3 it gets 4; if the query gives null it gets
                            // 1.
                            val sort = if (dao != null) {
                                bookDao?.getMaxBookSort(uid)
                            } else {
                                0
                            }
                            bookDao?.saveBookWithMembers(
                                it.data!![0].toInsertEntity(uid, (sort ?: 0) + 1),
                                it.data!![0].toInsertMemberList(uid)
                            )
                            // Runs inside the IO block so the category insert happens after the
                            // book and members are saved, before the UI is told.
                            saveCategories(
                                it.data!![0].tid ?: 0,
                                uid,
                                it.data!![0].book_id
                            )
                            launchUI {
                                finishedLive.postValue(true)
                                EventBus.getDefault()
                                    .post(LedgerBookCreatedEvent())
                            }
                        }
                    }
                    // Logs the themeId field, not the themeId2 derived from the color.
                    trackSave(name, this@LedgerCreateViewModel.themeId)
                } else {
                    showMessage(it.msg)
                    finishedLive.postValue(false)
                }
            },
            fail = {
                showMessage(it.showMsg)
                finishedLive.postValue(false)
            }
        )
    }

    /**
     * 设置颜色
     */
    private fun loadColors(color:String?) {
        // Each gradient color becomes an item whose index is its theme id. With no color given the
        // first is selected; otherwise only an exact string match is selected.
        LedgerThemeColors.getGradientColors().forEachIndexed { index, s ->
            colorItems.add(ColorItem(s, LedgerThemeColors.getThemeId(s), if(color == null) {
                index == 0
            } else {
                color == s
            }))
        }
        // If the book's color is not among the gradients, no item is selected, yet the first
        // gradient is still posted as the preview color.
        val defColor = colorItems.firstOrNull { it.selected }?.color ?: LedgerThemeColors.getGradientColors()[0]
        selectedColorLive.postValue(defColor)
    }

    /**
     * 编辑账本
     */
    private fun editBook(name: String) {
        // Reached when save is called before initEdit's load has finished, or when no book exists
        // at that position.
        if (book == null) {
            showMessage("账本信息读取失败")
            finishedLive.postValue(true)
            return
        }
        //配色方案
        val nowColor = colorItems.firstOrNull { it.selected }

        if (nowColor == null) {
            showMessage("选择背景颜色")
            finishedLive.postValue(false)
            return
        }
        // When neither name nor color changed, the screen closes without any network call.
        if (name == book?.name && nowColor.color == book?.color) {
            finishedLive.postValue(true)
            return
        }
        val uid = UserManager.userId()
        val time = (System.currentTimeMillis()).toString()
        // Falls back to 0 only when book became null after the earlier check.
        val bookId = book?.bookId ?: 0
        val color = nowColor.color
        val signKey = RequestSigner.signWithKey(
            StringBuilder(uid).apply {
                append(bookId)
                append(name)
                append(color)
                append(time)
            }
        )
        callEnqueue(
            LedgerNetService.instance.api.editBook(
                uid,
                bookId,
                name,
                color,
                time,
                signKey
            ),
            success = {
                if (it.isSuccessful()) {
                    // The local row and LedgerBookManager are updated only after the server
                    // accepts the edit, keeping them in step with it.
                    launchIO {
                        bookDao
                            ?.updateBookNameAndColor(uid, bookId, name, color)
                        launchUI {
                            LedgerBookManager.setBookNameAndColor(name, color)
                            finishedLive.postValue(true)
                        }
                    }
                } else {
                    showMessage(it.msg)
                    finishedLive.postValue(false)
                }
            },
            fail = {
                showMessage(it.showMsg)
                finishedLive.postValue(false)
            }
        )
    }

    /**
     * 保存类型媒介
     */
    private fun saveCategories(tid: Int, uid: String, bookId: Int) {
        // Runs on the IO thread from createBook, so the database lookup and insert stay off the
        // main thread.
        if (categoryDao == null) {
            categoryDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)
                ?.getAccountLabelDao()
        }
        categoryDao?.insert(LedgerBookCategoryEntity.categoryList(tid, bookId, uid))
    }

    /**
     * 初始化创建账本
     */
    private fun initCreate() {
        title.set("创建账本")
        loadColors(null)
    }

    /**
     * 初始化编辑账本
     */
    private fun initEdit() {
        title.set("编辑账本")
        // The book is read by position on the IO thread, and the colors are built on the UI thread
        // afterwards so the stored color can preselect one.
        launchIO {
            book = bookDao?.getBook(UserManager.userId(), position)
            launchUI {
                loadColors(book?.color)
            }
        }
    }

    /**
     * 初始化
     */
    fun submit() {
        // Both branches fill colorItems without clearing it, so each call appends another full
        // set.
        if (editMode) {
            initEdit()
        } else {
            initCreate()
        }
    }

    /**
     * 保存
     */
    fun save(name: String) {
        if (editMode) {
            editBook(name)
        } else
            createBook(name)
    }

    /**
     * 选中颜色，返回原选中项的位置；已选中或无原选中项时返回-1
     */
    fun selectColor(item: ColorItem): Int {
        // Tapping the already selected color changes nothing and returns -1. Example: with item 2
        // selected, tapping item 0 clears 2, selects 0 and returns 2, so the caller can refresh
        // both rows.
        if (item.selected) {
            return -1
        }
        val preIndex = colorItems.indexOfFirst { it.selected }
        if (preIndex >= 0) {
            colorItems[preIndex].selected = false
        }
        item.selected = true
        return preIndex
    }

    /**
     * index holds the theme id that LedgerThemeColors maps from color, not the list position.
     */
    class ColorItem(val color: String, val index: Int, var selected: Boolean)
}
