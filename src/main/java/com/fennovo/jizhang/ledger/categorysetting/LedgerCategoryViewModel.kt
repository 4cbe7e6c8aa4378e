/*
 * Manages the ledger's categories: it adds, edits, deletes and reorders them, both on the server
 * and in the local ledger database. Each remote call signs a string built from the login uid, the
 * owner uid, a book or category id and a timestamp, and sends the stored custom status for the
 * user and book. If a reply carries the full category data, LedgerSyncManager.saveCategories
 * replaces the local categories. Otherwise the single change is applied through the two DAOs, and
 * a returned sync_tms becomes the new custom status. The current book id and owner uid come from
 * LedgerBookManager on each call, not from fields.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.app.Application
import com.google.gson.Gson
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity
import com.fennovo.jizhang.ledger.main.LedgerSyncViewModel
import com.fennovo.jizhang.ledger.main.SyncSource
import com.fennovo.jizhang.ledger.net.LedgerCategoryPushBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.remarkimg.RemarkImageCleaner
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.ledger.sync.SyncSharePreference
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

/**
 * Results reach callers through launchUI, after database work done inside launchIO and network
 * calls made with callEnqueue.
 */
open class LedgerCategoryViewModel(application: Application) :
    LedgerSyncViewModel(application) {
    /**
     * getDataBase may return null, so every use of the DAOs is null-safe. When the database is
     * unavailable, reads give null and writes are skipped without any error.
     */
    val bookCategoryDao = LedgerDataBase.getDataBase(application.applicationContext)?.getBookMemberDao()
    /**
     * Although it is named categoryDao, this DAO is used here for the records filed under a
     * category: it looks up their client ids and deletes them.
     */
    val categoryDao = LedgerDataBase.getDataBase(application.applicationContext)?.getAccountDetailDao()

    /**
     * deleteCategoryLocal passes "cate_del_custom" or "cate_del_system", so subscribers to
     * SyncSource can tell which kind of category was removed.
     */
    private fun postCategoryEvent(addCate: String) {
        EventBus.getDefault().post(SyncSource(addCate))
    }

    /**
     * 添加分类
     */
    private fun addCategoryRemote(
        categoryId: String,
        categoryName: String,
        iconName: String,
        categoryType: Int,
        success: ((LedgerBookCategoryDetail?) -> Unit)?,
        failed: ((String?) -> Unit)?
    ) {
        val loginUid = UserManager.userId()
        val bookId = LedgerBookManager.instance.getBookId()
        val ownerUid = LedgerBookManager.instance.getOwnerUid()
        val timeStr = System.currentTimeMillis().toString()
        // The signed string joins the login uid, owner uid, book id, device tag, the literal
        // "Tally" and timeStr, in that order. The same timeStr is also sent as a field, so both
        // must come from this one clock read.
        val sign = RequestSigner.signWithKey("$loginUid$ownerUid${LedgerBookManager.instance.getBookId()}${AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)}Tally" + timeStr)
        // The stored custom status is sent with the request. The reply then holds either the full
        // category data or only the new category.
        val customStatus = SyncSharePreference.instance.getCustomStatus(loginUid, bookId)
        // categoryId is passed through unchanged; addCategoryChecked sends an empty string here.
        callEnqueue(LedgerNetService.instance.api.addCategory(
            loginUid,
            LedgerBookManager.instance.getBookId(),
            categoryId,
            categoryName,
            iconName,
            categoryType,
            customStatus,
            ownerUid,
            timeStr,
            sign
        ), { response ->
            if (response.isSuccessful && response.data != null) {
                // A full reply replaces the local categories. The new row is then read back by the
                // id in response.data.category, with 0 used when the reply has no category.
                if (response.data.hasAllData()) {
                    launchIO({
                        //保存返回的所有分类数据
                        LedgerSyncManager.saveCategories(loginUid, ownerUid, bookId, response.data)
                        //按category_id获取刚插入的分类
                        val catsEntity = bookCategoryDao?.getCategoryDetail(
                            loginUid,
                            LedgerBookManager.instance.getBookId(),
                            response.data.category?.category_id ?: 0
                        )
                        launchUI({
                            success?.invoke(catsEntity)
                        })
                    })
                } else if (response.data.hasCategory()) {
                    // Only the new category came back, so it is built locally and placed after the
                    // last existing position of its main type.
                    launchIO({
                        val lastCate = bookCategoryDao?.getMaxCategoryOrder(
                            loginUid,
                            LedgerBookManager.instance.getBookId(),
                            LedgerCategoryEntity.getCategoryType(categoryType)
                        )
                        // The id comes from the reply. If the server returned no icon_name, an
                        // empty string is stored.
                        val category = LedgerCategoryEntity(
                            response.data.category?.category_id!!,
                            categoryName,
                            response.data.category?.icon_name ?: "",
                            "",
                            categoryType,
                            LedgerCategoryEntity.getCategoryType(categoryType)
                        )
                        // The order is the current maximum plus one: a maximum of 7 gives 8, and a
                        // null maximum, as with no categories, gives 1.
                        val bookCategory = LedgerBookCategoryEntity(
                            null,
                            category.category_id,
                            loginUid,
                            LedgerBookManager.instance.getBookId(),
                            (lastCate ?: 0) + 1,
                            0
                        )
                        // The category row and its book link are saved in one call for this user
                        // and book.
                        bookCategoryDao?.saveCategory(
                            arrayListOf(category),
                            arrayListOf(bookCategory),
                            loginUid,
                            LedgerBookManager.instance.getBookId()
                        )
                        // The saved row is read back as a joined detail, so the caller gets the
                        // same shape as on the full-data path.
                        val catsEntity = bookCategoryDao?.getCategoryDetail(
                            loginUid,
                            LedgerBookManager.instance.getBookId(),
                            category.category_id
                        )
                        launchUI({
                            success?.invoke(catsEntity)
                            // The sync marker is stored only when it is non-empty, and only after
                            // success has been invoked.
                            response.data.sync_tms?.let {
                                if (it.isNotEmpty()) {
                                    SyncSharePreference.instance
                                        .setCustomStatus(loginUid, bookId, it)
                                }
                            }
                        })
                    })
                } else {
                    // The reply was successful but held neither full data nor a category; the
                    // server message, possibly null, goes to failed.
                    failed?.invoke(response.msg)
                }
            } else {
                failed?.invoke(response.msg)
            }
        }, { throwable ->
            failed?.invoke(throwable.showMsg)
        })
    }

    /**
     * Forwards without the duplicate-name check that addCategoryChecked performs first.
     */
    fun addCategory(
        categoryId: String,
        categoryName: String,
        iconName: String,
        categoryType: Int,
        success: ((LedgerBookCategoryDetail?) -> Unit)?,
        failed: ((String?) -> Unit)?
    ) {
        addCategoryRemote(categoryId, categoryName, iconName, categoryType, success, failed)
    }

    /**
     * 推送分类排序
     */
    fun pushCategorySort(
        categoryList: List<BookCategoryDetail>,
        bookId: Int,
        loginUid: String,
        ownerUid: String,
        callback: ((success: Boolean) -> Unit)?
    ) {
        // With an empty uid the method returns without invoking callback, so the caller gets no
        // answer at all.
        if (loginUid.isEmpty()) return
        launchIO({
            // Categories are split by isExpenses into two lists of [id, flag] pairs, kept in input
            // order. Only rows whose is_more is 0 are pushed.
            val incomePathList = arrayListOf<List<Int>>()
            val expensesPathList = arrayListOf<List<Int>>()
            for (detail in categoryList) {
                val cateId = detail.book_category().cid()!!.toInt()
                val cateType = detail.category().category_type()
                //分类类型为1或3时传1，其余传0
                val cateTypeItem = if (cateType == 1 || cateType == 3) {
                    1
                } else {
                    0
                }
                val isMore = detail.book_category().is_more()
                if (isMore == 0) {
                    if (detail.category().isExpenses()) {
                        expensesPathList.add(listOf(cateId, cateTypeItem))
                    } else {
                        incomePathList.add(listOf(cateId, cateTypeItem))
                    }
                }
            }
            val bookCateBean = LedgerCategoryPushBean(incomePathList, expensesPathList)
            launchUI({
                // The two lists are sent as a single JSON string field.
                val cateList = Gson().toJson(bookCateBean)
                val customStatus = SyncSharePreference.instance.getCustomStatus(loginUid, bookId)
                // The owner uid sent and signed comes from the current book, not from the ownerUid
                // parameter. That parameter is used only in the pull below.
                val oOwnerUid = LedgerBookManager.instance.getOwnerUid()
                val timeStr = System.currentTimeMillis().toString()
                // The signature uses the bookId parameter in the same layout as in
                // addCategoryRemote.
                val sign = RequestSigner.signWithKey("$loginUid$oOwnerUid$bookId${AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)}Tally" + timeStr)
                callEnqueue(LedgerNetService.instance.api.pushCategory(
                    loginUid,
                    bookId,
                    cateList,
                    customStatus,
                    oOwnerUid,
                    timeStr,
                    sign
                ), { response ->
                    if (response.code == 50008) {
                        //50008：清理本地同步数据
                        SyncSharePreference.instance.setCustomStatus(loginUid, bookId, null)
                        // On code 50008 the stored status is cleared, a category pull with its
                        // last flag set to true is started for the current book, and the push is
                        // reported as failed.
                        LedgerSyncManager.pullCategory(LedgerBookManager.instance.getBookId(), UserManager.userId(), ownerUid, true)
                        callback?.invoke(false)
                    } else if (response.isSuccessful && response.data != null) {
                        // A successful reply still reports false when no user is logged in by
                        // then, and its sync_tms is not saved.
                        val lUid = UserManager.userId()
                        if (lUid.isNullOrEmpty()) {
                            callback?.invoke(false)
                            return@callEnqueue
                        }
                        // Unlike the add and delete paths, any non-null sync_tms is stored here,
                        // even an empty one.
                        response.data.sync_tms?.let {
                            SyncSharePreference.instance.setCustomStatus(loginUid, bookId, it)
                        }
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                    }
                }, { _ ->
                    callback?.invoke(false)
                })
            })
        })
    }

    /**
     * 删除分类
     */
    fun deleteCategory(
        categoryId: String,
        categoryType: String,
        success: (() -> Unit)?,
        failed: ((String?) -> Unit)?
    ) {
        val loginUid = UserManager.userId()
        val bookId = LedgerBookManager.instance.getBookId()
        val ownerUid = LedgerBookManager.instance.getOwnerUid()
        val timeStr = System.currentTimeMillis().toString()
        // Unlike the add signature, this one puts the category id where the book id would go.
        val sign = RequestSigner.signWithKey("$loginUid$ownerUid$categoryId${AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)}Tally" + timeStr)
        val customStatus = SyncSharePreference.instance.getCustomStatus(loginUid, bookId)
        callEnqueue(LedgerNetService.instance.api.delCategory(
            loginUid,
            LedgerBookManager.instance.getBookId(),
            categoryId,
            categoryType,
            customStatus,
            ownerUid,
            timeStr,
            sign
        ), { response ->
            if (response.isSuccessful) {
                // A full reply replaces all local categories, and success is invoked only after
                // that save.
                if (response.data.hasAllData()) {
                    //所有ledger数据更新
                    launchIO({
                        LedgerSyncManager.saveCategories(loginUid, ownerUid, bookId, response.data)
                        launchUI({ success?.invoke() })
                    })
                } else {
                    // Otherwise the category is removed locally. categoryId must parse as a Long,
                    // or toLong throws.
                    deleteCategoryLocal(loginUid, categoryId.toLong(), success)
                    // The new status is stored right after the local deletion is launched, without
                    // waiting for it to finish.
                    response.data.sync_tms?.let {
                        if (it.isNotEmpty()) {
                            SyncSharePreference.instance.setCustomStatus(loginUid, bookId, it)
                        }
                    }
                }
            } else {
                failed?.invoke(response.msg)
            }
        }, { throwable ->
            failed?.invoke(throwable.showMsg)
        })
    }

    /**
     * 删除本地分类及其记录
     */
    private fun deleteCategoryLocal(loginUid: String, categoryId: Long, success: (() -> Unit)?) {
        // If no detail is found for the id, nothing is deleted and success is never invoked.
        launchIO({
            val bookCategory =
                bookCategoryDao?.getCategoryDetail(loginUid, LedgerBookManager.instance.getBookId(), categoryId)
            bookCategory?.let { cate ->
                val bookId = LedgerBookManager.instance.getBookId()
                // A custom category loses its book link entirely. A system category keeps its link
                // but is given order 0 and the is_more value 1, which takes it out of the lists
                // that pushCategorySort sends.
                if (LedgerCategoryEntity.isCustomCategory(cate.category_type)) {
                    //自定义分类
                    bookCategoryDao?.deleteBookCategoriesByIds(
                        loginUid,
                        bookId,
                        arrayListOf(categoryId)
                    )
                    // The client ids are collected before the records are deleted, because
                    // RemarkImageCleaner needs them afterwards to remove those records' images.
                    val clientIds = categoryDao?.getClientIdsByCategory(loginUid, bookId, categoryId)
                    categoryDao?.deleteCategoryAndClientIds(loginUid, LedgerBookManager.instance.getBookId(), categoryId,clientIds)
                    // Labels under the category are removed with it.
                    bookCategoryDao?.deleteLabels(loginUid, bookId, categoryId)
                    RemarkImageCleaner.deleteImages(loginUid, bookId, clientIds)
                    launchUI({
                        postCategoryEvent("cate_del_custom")
                        success?.invoke()
                    })
                } else {
                    //系统分类
                    bookCategoryDao?.updateCategoryOrder(
                        loginUid,
                        LedgerBookManager.instance.getBookId(),
                        categoryId,
                        0,
                        1
                    )
                    // Same cleanup as for custom categories: records, labels, then images.
                    val clientIds = categoryDao?.getClientIdsByCategory(loginUid, bookId, categoryId)
                    categoryDao?.deleteCategoryAndClientIds(loginUid, bookId, categoryId,clientIds)
                    bookCategoryDao?.deleteLabels(loginUid, bookId, categoryId)
                    RemarkImageCleaner.deleteImages(loginUid, bookId, clientIds)
                    launchUI({
                        postCategoryEvent("cate_del_system")
                        success?.invoke()
                    })
                }
            }
        })
    }

    /**
     * 编辑分类 id 对应数据库中的category_id
     */
    fun editCategory(
        categoryId: Long?,
        categoryName: String,
        iconName: String,
        categoryType: Int,
        categoryTypeMain: String,
        success: ((BookCategoryDetail?) -> Unit)?,
        failed: ((String?) -> Unit)?
    ) {
        // A null id fails at once, with the same message as a missing category.
        if (categoryId == null) {
            failed?.invoke("类别不存在")
            return
        }
        launchIO({
            val loginUid = UserManager.userId()
            val bookId = LedgerBookManager.instance.getBookId()
            // The lookup is limited to the given main type, so an id of the other type counts as
            // missing.
            val cateDetail = bookCategoryDao?.getCategoryDetailByType(loginUid, bookId, categoryId, categoryTypeMain)
            if (cateDetail == null) {
                launchUI({ failed?.invoke("类别不存在") })
            } else if (cateDetail.category_name == categoryName && cateDetail.icon_name == iconName) {
                val oldDetail = cateDetail.transToOld()
                launchUI({ success?.invoke(oldDetail) })
            } else {
                // This runs from inside launchIO; the remote method only enqueues the request, and
                // its callbacks arrive later.
                updateCustomCategoryRemote(
                    cateDetail.category_id!!,
                    categoryName,
                    iconName,
                    categoryType,
                    categoryTypeMain,
                    success,
                    failed
                )
            }
        })
    }


    /**
     * 编辑分类 id 对应数据库中的category_id
     */
    private fun updateCustomCategoryRemote(
        cateId: Long,
        categoryName: String,
        iconName: String,
        categoryType: Int,
        categoryTypeMain: String,
        success: ((BookCategoryDetail?) -> Unit)?,
        failed: ((String?) -> Unit)?
    ) {
        val loginUid = UserManager.userId()
        val bookId = LedgerBookManager.instance.getBookId()
        val ownerUid = LedgerBookManager.instance.getOwnerUid()
        val timeStr = System.currentTimeMillis().toString()
        // This signature leaves out the device tag and "Tally", and joins both uids, the book id,
        // the category id, the name, the icon and the timestamp.
        val sign = RequestSigner.signWithKey(StringBuilder("$loginUid$ownerUid${LedgerBookManager.instance.getBookId()}$cateId${categoryName}$iconName$timeStr"))
        val customStatus = SyncSharePreference.instance.getCustomStatus(loginUid, bookId)
        callEnqueue(LedgerNetService.instance.api.updateCustomCategory(
            loginUid,
            LedgerBookManager.instance.getBookId(),
            cateId,
            categoryName,
            iconName,
            categoryType,
            ownerUid,
            timeStr,
            sign,
            customStatus
        ), { response ->
            if (response.isSuccessful && response.data != null) {
                // On a full reply, success receives null rather than the updated detail, so
                // callers must accept null.
                if (response.data.hasAllData()) {
                    launchIO({
                        LedgerSyncManager.saveCategories(loginUid, ownerUid, bookId, response.data)
                        launchUI({
                            success?.invoke(null)
                        })
                    })
                } else {
                    launchIO({
                        // Here the status is stored whenever sync_tms is non-null, before the
                        // local row is updated.
                        response.data.sync_tms?.let {
                            SyncSharePreference.instance.setCustomStatus(loginUid, bookId, it)
                        }
                        //更新本地分类名称和图标
                        bookCategoryDao?.updateCategoryName(categoryName, iconName, cateId)
                        val newCate = bookCategoryDao?.getCategoryDetailByType(loginUid, bookId, cateId, categoryTypeMain)
                        launchUI({
                            // Returns the row reread after the update, converted to
                            // BookCategoryDetail, or null if it can no longer be found.
                            success?.invoke(newCate?.transToOld())
                        })
                    })
                }
            } else {
                failed?.invoke(response.msg)
            }
        }, { throwable ->
            failed?.invoke(throwable.showMsg)
        })
    }

    /**
     * 保存分类位置
     */
    fun saveCategoryOrder(categoryList: List<BookCategoryDetail>) {
        // Stores only local order: each item's list index becomes its order, so index 0 gets order
        // 0. Each item keeps its own is_more value. Sending the order to the server is left to
        // pushCategorySort.
        launchIO({
            if (categoryList.isNotEmpty()) {
                val loginUid = UserManager.userId()
                val bookId = LedgerBookManager.instance.getBookId()
                for (i in categoryList.indices) {
                    bookCategoryDao?.updateCategoryOrder(
                        loginUid,
                        bookId,
                        categoryList[i].book_category().cid()!!.toLong(),
                        i,
                        categoryList[i].book_category()!!.is_more()!!
                    )
                }
            }
        })
    }

    /**
     * Adds a category only if no category with the same name exists within the given main type for
     * this user and book.
     */
    fun addCategoryChecked(
        categoryName: String,
        iconName: String,
        categoryType: Int,
        categoryTypeMain: String,
        success: ((LedgerBookCategoryDetail?) -> Unit)?,
        failed: ((String?) -> Unit)?
    ) {
        launchIO({
            val loginUid = UserManager.userId()
            val bookId = LedgerBookManager.instance.getBookId()
            //重复添加拦截 存在与否根据category_name判断
            val checkNameCate =
                bookCategoryDao?.getCategoryByName(loginUid, bookId, categoryName, categoryTypeMain)
            if (null == checkNameCate) {
                // An empty category id is sent, so the new id comes from the server's reply.
                addCategoryRemote("", categoryName, iconName, categoryType, success, failed)
            } else {//重复添加
                // A duplicate name fails without any request, with a message saying the category
                // cannot be added twice.
                launchUI({ failed?.invoke("类别不能重复添加") })
            }
        })
    }
}
