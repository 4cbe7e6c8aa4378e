/*
 * Adds, deletes, renames and reorders labels under one category (extCid) through the remote API,
 * then stores the label list the server returns in the local category table. Each method follows
 * the same path: it takes the time in milliseconds and the device imei, builds a string from user,
 * book, category and request fields around the literal "Tally", passes it to
 * RequestSigner.signWithKey, and enqueues the call. On success with a returned cls list, it saves
 * that list on an IO coroutine and only then reports through the callback on the UI thread. In
 * every other case the callback runs directly in the enqueue handler.
 */
package com.fennovo.jizhang.module.label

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
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.module.user.UserManager

open class SkLabelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved once from the app component when the ViewModel is built; all four operations write
     * through it.
     */
    val categoryRepo: BookCategoryDao = AccountApp.accountComponent(AccountApp.getApp()).categoryRepo
    /**
     * userId and bookId are read once at construction, so if the user or current book changes
     * later, this instance keeps signing and saving with the old values.
     */
    val userId: String = UserManager.userId()
    val bookId: String = UserManager.getCurrentBookId()

    /**
     * Null or empty hints show no toast, so a LabelResult whose message is "" produces no toast if
     * passed here.
     */
    override fun showMessage(hint: String?) {
        if (!hint.isNullOrEmpty()) {
            ToastHelper.show(hint)
        }
    }

    fun addLabel(labelName: String, extCid: String, cls: Int, callback: ((LabelResult) -> Unit)?) {
        // The same string goes into both the signature and the request, so both carry one
        // identical timestamp.
        val nowTime = "${System.currentTimeMillis()}"
        val deviceInfo = AppInfo.getDeviceInfo(getApplication()).imei
        // category types 0 and 2 are sent as type 1, all others as 0
        val type = if (cls == 2 || cls == 0) 1 else 0
        // The signed text is the fields joined with no separators; for userId "u1", bookId "b1",
        // extCid "c3" and cls 2 it reads "u1b1c31", then the imei, then "Tally", then nowTime.
        val sign = RequestSigner.signWithKey(
            StringBuilder("${userId}${bookId}${extCid}${type}${deviceInfo}Tally${nowTime}")
        )
        // The name is trimmed before sending, and an empty string fills the fifth request
        // argument.
        callEnqueue(
            CommonClient.instance.getApi().addLabel(
                extCid, bookId, labelName.trim(), type, "", userId, nowTime, sign
            ),
            {
                if (it.isSuccessful && it.data != null) {
                    // A response without a label, or with a null lid, reports label id 0.
                    val lid = it.data?.label?.lid() ?: 0
                    if (it.data?.cls != null) {
                        // Saving finishes before launchUI runs, so a callback that reloads labels
                        // from categoryRepo sees the new list.
                        launchIO {
                            categoryRepo.saveLabels(userId, bookId, extCid, it.data?.cls!!)
                            launchUI {
                                if (callback != null) {
                                    callback(LabelResult(true, extCid, lid, it.code, "添加成功"))
                                }
                            }
                        }
                    } else {
                        // No cls in the response means nothing is saved locally and the success
                        // result has no message.
                        if (callback != null) {
                            callback(LabelResult(true, extCid, lid))
                        }
                    }
                } else if (callback != null) {
                    // A server-side failure carries the server's code and msg; the error handler
                    // below uses showMsg instead.
                    callback(LabelResult(false, extCid, 0, it.code, it.msg))
                }
            },
            {
                if (callback != null) {
                    callback(LabelResult(false, extCid, 0, it.code, it.showMsg))
                }
            }
        )
    }
    fun deleteLabel(labelId: Int, extCid: String, callback: ((LabelResult) -> Unit)?) {
        val nowTime = "${System.currentTimeMillis()}"
        val deviceInfo = AppInfo.getDeviceInfo(getApplication()).imei
        // Same field order as addLabel, with the label id where addLabel puts the type.
        val sign = RequestSigner.signWithKey(
            StringBuilder("${userId}${bookId}${extCid}${labelId}${deviceInfo}Tally${nowTime}")
        )
        callEnqueue(
            CommonClient.instance.getApi()
                .deleteLabel(extCid, bookId, labelId, userId, nowTime, sign),
            {
                if (it.isSuccessful && it.data != null) {
                    if (it.data!!.cls != null) {
                        launchIO {
                            categoryRepo.saveLabels(userId, bookId, extCid, it.data!!.cls!!)
                            launchUI {
                                if (callback != null) {
                                    // The label id here is the argument passed in, not a value
                                    // from the response.
                                    callback(LabelResult(true, extCid, labelId, it.code, "删除成功"))
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback(LabelResult(true, extCid, labelId))
                        }
                    }
                } else if (callback != null) {
                    callback(LabelResult(false, extCid, labelId, it.code, it.msg))
                }
            },
            {
                if (callback != null) {
                    callback(LabelResult(false, extCid, labelId, it.code, it.showMsg))
                }
            }
        )
    }
    fun updateLabel(labelName: String, labelId: Int, extCid: String, callback: ((LabelResult) -> Unit)?) {
        val nowTime = "${System.currentTimeMillis()}"
        val deviceInfo = AppInfo.getDeviceInfo(getApplication()).imei
        // Signed with exactly the same fields as deleteLabel; the new name is not among them.
        val sign = RequestSigner.signWithKey(
            StringBuilder("${userId}${bookId}${extCid}${labelId}${deviceInfo}Tally${nowTime}")
        )
        callEnqueue(
            CommonClient.instance.getApi().editLabel(
                extCid, bookId, labelName.trim(), labelId, userId, nowTime, sign
            ),
            {
                if (it.isSuccessful && it.data != null) {
                    if (it.data!!.cls != null) {
                        launchIO {
                            categoryRepo.saveLabels(userId, bookId, extCid, it.data!!.cls!!)
                            launchUI {
                                if (callback != null) {
                                    callback(LabelResult(true, extCid, labelId, it.code, "修改成功"))
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback(LabelResult(true, extCid, labelId))
                        }
                    }
                } else if (callback != null) {
                    callback(LabelResult(false, extCid, labelId, it.code, it.msg))
                }
            },
            {
                if (callback != null) {
                    callback(LabelResult(false, extCid, labelId, it.code, it.showMsg))
                }
            }
        )
    }
    fun sortLabels(extCid: String, sortData: String, callback: ((LabelResult) -> Unit)?) {
        val nowTime = "${System.currentTimeMillis()}"
        val deviceInfo = AppInfo.getDeviceInfo(getApplication()).imei
        // Neither a label id nor sortData appears in this signature, only user, book, category,
        // device and time.
        val sign = RequestSigner.signWithKey(
            StringBuilder("${userId}${bookId}${extCid}${deviceInfo}Tally${nowTime}")
        )
        callEnqueue(
            CommonClient.instance.getApi().sortLabels(
                extCid, bookId, sortData, userId, nowTime, sign
            ),
            {
                // a 15002 response is handled like a success
                if ((it.isSuccessful || it.code == 15002) && it.data != null) {
                    if (it.data != null && it.data!!.cls != null) {
                        launchIO {
                            categoryRepo.saveLabels(userId, bookId, extCid, it.data!!.cls!!)
                            launchUI {
                                if (callback != null) {
                                    // When the 15002 code reaches here, the message is "", so
                                    // showMessage would stay silent while isSuccess is still true.
                                    callback(LabelResult(true, extCid, message = if (it.isSuccessful) "排序成功" else ""))
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback(LabelResult(true, extCid))
                        }
                    }
                } else if (callback != null) {
                    // Failures report label id 0, since a sort touches no single label.
                    callback(LabelResult(false, extCid, 0, it.code, it.msg))
                }
            },
            {
                if (callback != null) {
                    callback(LabelResult(false, extCid, 0, it.code, it.showMsg))
                }
            }
        )
    }

    /**
     * cid and code are plain constructor parameters, not properties, so callers can read only
     * isSuccess, labelId and message.
     */
    class LabelResult(
        val isSuccess: Boolean,
        cid: String = "",
        val labelId: Int = 0,
        code: Int? = null,
        val message: String? = null
    )
}
