/*
 * Wraps the server calls that add, rename, delete and reorder the labels under one category
 * (extCid) of the current book. It also mirrors the server's refreshed label list into the local
 * Room table. Each public method follows the same path. It signs a concatenated string built from
 * userId, bookId, extCid, an operation-specific value, the device tag, the literal "Tally" and a
 * millisecond timestamp. It then enqueues the API call. When the reply carries a category list
 * (cls), it saves that list on an IO coroutine and reports success on the UI side. Every outcome
 * ends in exactly one OperationResult passed to the optional callback.
 */
package com.fennovo.jizhang.ledger.label

import android.app.Application
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.LabelBean

/**
 * 记账标签管理ViewModel
 * 负责标签的添加、修改、删除和排序等操作
 */
open class LedgerLabelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Nullable because getDataBase may return null; every write goes through ?. so a missing
     * database silently skips the local save, while the callback still reports success.
     */
    val labelDao: LedgerBookCategoryDao? =
        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookMemberDao()

    /**
     * Read once when the ViewModel is created, so every signature, request and saved row uses the
     * user from that moment even if the signed-in user changes later.
     */
    val userId: String = UserManager.userId()

    /**
     * Like userId, captured at construction; switching books afterwards does not change which book
     * these requests and local writes target.
     */
    val bookId: Int = LedgerBookManager.getBookId()

    /**
     * 将服务器返回的标签列表转换为本地数据库实体列表
     */
    private fun toLabelEntities(
        list: List<LabelBean>,
        extCid: Long,
        bookId: Int
    ): List<LedgerAccountLabelEntity> {
        // Delegates the conversion, stamping each entity with the category, the book passed in and
        // this ViewModel's userId.
        return LedgerSyncManager.buildLabels(
            list,
            extCid,
            bookId,
            userId
        )
    }

    /**
     * Only a non-null, non-empty message reaches a toast; null or "" is dropped without any
     * feedback.
     */
    override fun showMessage(msg: String?) {
        msg?.takeIf { it.isNotEmpty() }?.let {
            ToastHelper.show(it)
        }
    }

    /**
     * 表示标签操作结果
     * @param success 操作是否成功
     * @param extCid 标签所属分类ID
     * @param labelId 标签ID
     * @param code 响应码
     * @param message 操作消息
     */
    class OperationResult(
        var success: Boolean,
        var extCid: Long,
        var labelId: Int = 0,
        var code: Int? = null,
        var message: String? = null
    )

    /**
     * 添加新标签
     * @param labelName 标签名称
     * @param extCid 标签所属分类ID
     * @param type 分类类型
     * @param callback 操作结果回调
     */
    fun addLabel(
        labelName: String,
        extCid: Long,
        type: Int,
        callback: ((OperationResult) -> Unit)?
    ) {
        // 生成请求参数
        val timestamp = System.currentTimeMillis().toString()
        /**
         * The owner uid is sent only by addLabel and, unlike the other request values, is not part
         * of the signed string.
         */
        val ownerUid = LedgerBookManager.getOwnerUid()
        val deviceId = AppInfo.getDeviceTag(getApplication<Application>())
        /**
         * Maps the category type to the flag sent and signed: type 0 or 2 gives 1, any other type
         * (for example 1) gives 0.
         */
        val tag = 1.takeIf { type == 2 || type == 0 } ?: 0
        /**
         * The signed text is plain concatenation with no separators, in this exact order; e.g.
         * userId "u7", bookId 3, extCid 12, tag 1, device "dev", timestamp "999" gives
         * "u73121devTally999". The label name is not included.
         */
        val sign = RequestSigner.signWithKey(
            StringBuilder(userId).append(bookId).append(extCid)
                .append(tag).append(deviceId)
                .append("Tally").append(timestamp)
        )

        // 调用API添加标签
        callEnqueue(
            call = CommonClient.instance.getApi().addLabel(
                extCid.toString(),
                bookId.toString(),
                labelName.trim(),
                tag,
                ownerUid,
                userId,
                timestamp,
                sign
            ),
            success = { response ->
                if (response.isSuccessful && response.data != null) {
                    // The created label comes back beside the full category list; either may be
                    // absent.
                    val category = response.data?.label
                    // Falls back to 0 when the label or its id is missing, so callers cannot tell
                    // "no id" from id 0.
                    val labelId = category?.lid() ?: 0

                    // 更新本地数据库
                    if (response.data?.cls != null) {
                        // The label id is reported only on this path; when cls is null the success
                        // result falls back to labelId 0 and carries no code or message.
                        launchIO {
                            // Passes the whole list returned by the server for this category,
                            // scoped by userId, bookId and extCid, rather than inserting only the
                            // new label.
                            labelDao?.saveLabels(
                                userId,
                                bookId,
                                extCid,
                                toLabelEntities(response.data.cls!!, extCid, bookId)
                            )
                            // Started only after saveLabels returns, so a caller reacting to the
                            // callback reads a local table that already holds the server's list.
                            launchUI {
                                // 回调结果
                                callback?.invoke(OperationResult(
                                    true,
                                    extCid,
                                    labelId,
                                    response.code,
                                    "添加成功"
                                ))
                            }
                        }
                    } else {
                        // 回调结果
                        callback?.invoke(OperationResult(true, extCid))
                    }
                } else {
                    // 回调失败结果
                    callback?.invoke(OperationResult(
                        false,
                        extCid,
                        0,
                        response.code,
                        response.msg
                    ))
                }
            },
            fail = { err ->
                // 回调异常结果
                callback?.invoke(OperationResult(
                    false,
                    extCid,
                    0,
                    err.code,
                    err.showMsg
                ))
            }
        )
    }

    /**
     * 删除标签
     * @param labelId 标签 ID
     * @param extCid 标签所属分类ID
     * @param callback 操作结果回调
     */
    fun deleteLabel(
        labelId: Int,
        extCid: Long,
        callback: ((OperationResult) -> Unit)?
    ) {
        // Delete signs the same layout as add, but with labelId where add puts the type flag:
        // userId, bookId, extCid, labelId, device tag, "Tally", timestamp.
        val timestamp = System.currentTimeMillis().toString()
        // Requested separately in each method, so each request's signature and body use the device
        // tag current at call time.
        val deviceId = AppInfo.getDeviceTag(getApplication<Application>())

        // 生成签名
        val sign = RequestSigner.signWithKey(
            StringBuilder(userId).append(bookId)
                .append(extCid).append(labelId)
                .append(deviceId).append("Tally")
                .append(timestamp)
        )
        // 调用API删除标签
        callEnqueue(
            call = CommonClient.instance.getApi().deleteLabel(
                extCid.toString(),
                bookId.toString(),
                labelId,
                userId,
                timestamp,
                sign
            ),
            success = { response ->
                if (response.isSuccessful && response.data != null) {
                    // 更新本地数据库
                    if (response.data?.cls != null) {
                        // The database write must stay off the main thread; the callback is posted
                        // back to the UI side afterwards.
                        launchIO {
                            // The server's list after deletion should no longer contain labelId;
                            // saving it is what removes the label locally.
                            labelDao?.saveLabels(
                                userId,
                                bookId,
                                extCid,
                                toLabelEntities(response.data.cls!!, extCid, bookId)
                            )
                            // Unlike the cls-null branch below, this result carries the response
                            // code and a fixed success message.
                            launchUI {
                                // 回调结果
                                callback?.invoke(OperationResult(
                                    true,
                                    extCid,
                                    labelId,
                                    response.code,
                                    "删除成功"
                                ))
                            }
                        }
                    } else {
                        // 回调结果
                        callback?.invoke(OperationResult(true, extCid, labelId))
                    }
                } else {
                    // 回调失败结果
                    callback?.invoke(OperationResult(
                        false,
                        extCid,
                        labelId,
                        response.code,
                        response.msg
                    ))
                }
            },
            fail = { err ->
                // 回调异常结果
                callback?.invoke(OperationResult(false,
                    extCid,
                    labelId,
                    err.code,
                    err.showMsg
                ))
            }
        )
    }

    /**
     * 更新标签名称
     * @param labelName 新标签名称
     * @param labelId 标签 ID
     * @param extCid 标签所属分类ID
     * @param callback 操作结果回调
     */
    fun updateLabel(
        labelName: String,
        labelId: Int,
        extCid: Long,
        callback: ((OperationResult) -> Unit)?
    ) {
        // The signature layout is identical to deleteLabel's; the new name is sent in the body but
        // is not part of the signed string.
        val timestamp = System.currentTimeMillis().toString()
        // A blank or whitespace-only name is still sent, trimmed, to the server; no local check
        // rejects it.
        val deviceId = AppInfo.getDeviceTag(getApplication<Application>())

        // 生成签名
        val sign = RequestSigner.signWithKey(StringBuilder(userId)
            .append(bookId)
            .append(extCid).append(labelId)
            .append(deviceId).append("Tally")
            .append(timestamp)
        )
        // 调用API更新标签
        callEnqueue(
            call = CommonClient.instance.getApi().editLabel(
                extCid.toString(),
                bookId.toString(),
                labelName.trim(),
                labelId,
                userId,
                timestamp,
                sign
            ),
            success = { response ->
                if (response.isSuccessful && response.data != null) {
                    // 更新本地数据库
                    if (response.data?.cls != null) {
                        // The rename reaches the local table only through this refreshed list;
                        // with no cls the local row keeps its old name until a later sync.
                        launchIO {
                            // Same save path as add and delete, so all four operations leave the
                            // table matching the server's latest list for extCid.
                            labelDao?.saveLabels(
                                userId,
                                bookId,
                                extCid,
                                toLabelEntities(response.data.cls!!, extCid, bookId)
                            )
                            // Reported with labelId so the caller can match the result to the
                            // renamed row.
                            launchUI {
                                // 回调结果
                                callback?.invoke(OperationResult(
                                    true,
                                    extCid,
                                    labelId,
                                    response.code,
                                    "修改成功"
                                ))
                            }
                        }
                    } else {
                        // 回调结果
                        callback?.invoke(OperationResult(true, extCid, labelId))
                    }
                } else {
                    // 回调失败结果
                    callback?.invoke(OperationResult(
                        false,
                        extCid,
                        labelId,
                        response.code,
                        response.msg
                    ))
                }
            },
            fail = { err ->
                // 回调异常结果
                callback?.invoke(OperationResult(false,
                    extCid,
                    labelId,
                    err.code,
                    err.showMsg
                ))
            }
        )
    }

    /**
     * 标签排序操作
     * @param extCid 标签所属分类ID
     * @param sortData 排序数据
     * @param callback 操作结果回调
     */
    fun sortLabels(
        extCid: Long,
        sortData: String,
        callback: ((OperationResult) -> Unit)?
    ) {
        // The sort signature is the shortest: userId, bookId, extCid, device tag, "Tally",
        // timestamp; neither a label id nor sortData is signed.
        val timestamp = System.currentTimeMillis().toString()
        // sortData is passed through unchanged; its format is whatever the server's sortLabels
        // endpoint accepts.
        val deviceId = AppInfo.getDeviceTag(getApplication<Application>())

        // 生成签名
        val sign = RequestSigner.signWithKey(
            StringBuilder(userId).append(bookId)
                .append(extCid).append(deviceId)
                .append("Tally").append(timestamp)
        )
        // 调用API进行排序
        callEnqueue(
            call = CommonClient.instance.getApi().sortLabels(
                extCid.toString(),
                bookId.toString(),
                sortData,
                userId,
                timestamp,
                sign
            ),
            success = { response ->
                if (response.isSuccessful && response.data != null) {
                    // 更新本地数据库
                    if (response.data?.cls != null) {
                        // The server's reply is taken as the authoritative order, so the saved
                        // list replaces any optimistic reordering the caller may have shown.
                        launchIO {
                            labelDao?.saveLabels(
                                userId,
                                bookId,
                                extCid,
                                toLabelEntities(response.data.cls!!, extCid, bookId)
                            )
                            // Only message is named, so this success result has labelId 0 and code
                            // null, unlike the other operations' success results.
                            launchUI {
                                // 回调结果
                                callback?.invoke(OperationResult(
                                    true,
                                    extCid,
                                    message = "排序成功"
                                ))
                            }
                        }
                    } else {
                        // 回调结果
                        callback?.invoke(OperationResult(true, extCid))
                    }
                } else {
                    // 回调失败结果
                    callback?.invoke(OperationResult(
                        false,
                        extCid,
                        0,
                        response.code,
                        response.msg
                    ))
                }
            },
            fail = { err ->
                // 回调异常结果
                callback?.invoke(OperationResult(
                    false,
                    extCid,
                    0,
                    err.code,
                    err.showMsg
                ))
            }
        )
    }
}
