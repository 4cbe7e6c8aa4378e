/*
 * Keeps a ledger book's remark images in step between the local database, the book's image folder
 * and the server. loadImages reads the rows for one client id and downloads any image whose file
 * is missing but which has a server path. Once every download has reported, cleanUpImages moves
 * the fetched files into the book folder, updates their rows and reloads the list for the caller.
 * delete removes an image on the server first when it has a resource id, and otherwise only
 * locally; addImage copies a picked file into the folder under a hashed name and inserts a row.
 * Disk and database work runs under launchIO, and results come back through launchUI, apart from
 * the early rejections in delete and addImage.
 */
package com.fennovo.jizhang.ledger.remarkimg

import android.app.Application
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.RemarkClient
import com.fennovo.jizhang.base.callExecuteIO
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerRemarkImageDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.yalantis.ucrop.util.FileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import java.io.File

open class LedgerRemarkImageViewModel(application: Application) :
    BaseViewModel(application) {
    protected val ledgerDao: LedgerRemarkImageDao?
    private val imageItems: ArrayList<RemarkImageItem>
    // Downloads still running; the last one to finish triggers the clean-up
    private var pendingCount = 0
    /**
     * Guards loadImages: while a load or its downloads are in flight, further calls get null at
     * once instead of starting a second pass. It is cleared only just before the final callback.
     */
    private var loading = false
    fun loadImages(
        bookId: Int,
        clientId: String,
        callback: ((List<RemarkImage>?) -> Unit)?
    ) {
        if (loading) {
            callback?.invoke(null)
            return
        }
        loading = true
        val uid = UserManager.userId()
        // imageItems is reused across loads, so it is emptied before new downloads can add to it.
        imageItems.clear()
        launchIO {
            val loadImages = ArrayList<RemarkImage>()
            val entities = ArrayList<LedgerRemarkImgEntity>()
            // Fills loadImages with every row for the client id, and entities with only the rows
            // that need a download.
            loadLocalImages(uid, bookId, clientId, loadImages, entities)
            if (entities.isNotEmpty()) {
                launchUI {
                    // The count is set before any download starts. For example, 3 entities give 3;
                    // two completions and one error bring it to 0 on the third report, so
                    // cleanUpImages runs once.
                    pendingCount = entities.size
                    for (entity in entities) {
                        uploadImage(uid, bookId, clientId, entity, callback)
                    }
                }
            } else {
                launchUI {
                    // Nothing needs downloading, so the rows read from the database are returned
                    // as they are.
                    loading = false
                    callback?.invoke(loadImages)
                }
            }
        }
    }

    /**
     * For each downloaded file, copies it into the book folder under its own name and records that
     * name through updateLocalPath with the image's server path (empty when absent). It then
     * deletes the downloaded file whether or not the copy worked. Finally it rereads the rows
     * without collecting pending ones and hands that list to the callback.
     */
    private fun cleanUpImages(
        uid: String,
        bookId: Int,
        clientId: String,
        callback: ((List<RemarkImage>?) -> Unit)?
    ) {
        launchIO {
            for (item in imageItems) {
                item.path?.let { path ->
                    val name = File(path).name
                    if (name.isNotEmpty()) {
                        val targetPath = RemarkImageManager2.getLedgerDirPath(uid, bookId) + name
                        // copyTo with overwrite true replaces any file already at the target; only
                        // a copy that did not throw updates the database row.
                        if (runCatching { File(path).copyTo(File(targetPath), true) }.isSuccess) {
                            ledgerDao?.updateLocalPath(uid, bookId, name, item.remarkImage.serverPath ?: "")
                        }
                    }
                    AppUtils2.deleteRecursively(File(path))
                }
            }
            val list = ArrayList<RemarkImage>()
            loadLocalImages(uid, bookId, clientId, list, null)
            launchUI {
                loading = false
                callback?.invoke(list)
            }
        }
    }

    /**
     * Appends each stored row for the client id to list. A row also goes into pendingList when its
     * file under the book folder is missing and it has a server path, since only then can it be
     * fetched. Pass null for pendingList to only read.
     */
    internal fun loadLocalImages(
        uid: String,
        bookId: Int,
        clientId: String,
        list: ArrayList<RemarkImage>,
        pendingList: java.util.ArrayList<LedgerRemarkImgEntity>?
    ) {
        val rootPath = RemarkImageManager2.getLedgerDirPath(uid, bookId)
        ledgerDao?.getRemarkImagesByClientId(uid, bookId, clientId)?.forEach {
            list.add(it.toRemarkImg())
            val rawPath = rootPath + it.local_path

            if (!AppUtils2.fileExists(rawPath) && it.hasServerPath()
            ) {
                pendingList?.add(it)
            }
        }
    }

    /**
     * Starts one download. On completion the listener adds the image and its downloaded path to
     * imageItems; an error adds nothing, so a failed image is left out of the clean-up copy.
     */
    private fun uploadImage(
        uid: String,
        bookId: Int,
        clientId: String,
        entity: LedgerRemarkImgEntity,
        callback: ((List<RemarkImage>?) -> Unit)?
    ) {
        // Both completed and error decrement pendingCount, so a failed fetch still lets the last report
        // trigger cleanUpImages.
        RemarkImageManager2.downloadLedgerRemarkImage(
            uid,
            bookId,
            entity.toRemarkImg(),
            object : FileDownloadSampleListener() {
                override fun completed(task: BaseDownloadTask?) {
                    // The task tag carries the RemarkImage that the download was started for.
                    val remarkImage = task?.tag as RemarkImage
                    imageItems.add(RemarkImageItem(remarkImage, task?.path))
                    pendingCount--
                    if (pendingCount == 0) {
                        cleanUpImages(uid, bookId, clientId, callback)
                    }
                }

                override fun connected(
                    task: BaseDownloadTask?,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    pendingCount--
                    if (pendingCount == 0) {
                        cleanUpImages(uid, bookId, clientId, callback)
                    }
                }

                // Progress is ignored; only the final outcome counts toward pendingCount.
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            }
        )
    }

    /**
     * Exposes the protected DAO, which is null when the database or its DAO getter returned null.
     */
    fun ledgerDao(): LedgerRemarkImageDao? {
        return ledgerDao
    }

    /**
     * Needs an image with a local path or a non-zero resId; anything else is rejected at once with
     * an empty message. With a non-zero resId, the row and files are removed only after the server
     * reports success. Otherwise the row is deleted by local path and the files are removed
     * without a network call.
     */
    fun delete(
        image: RemarkImage?,
        bookId: Int,
        callback: (OperationResult) -> Unit
    ) {
        val uid = UserManager.userId()
        if (image != null && (image.hasLocalPath() || (image.resId != null && image.resId != 0))) {
            launchIO {
                val path = RemarkImageManager2.getLedgerDirPath(uid, bookId) + image.localPath
                val resId = image.resId
                if (resId != null && resId != 0) {
                    val timestamp = System.currentTimeMillis().toString()
                    // The signature covers uid, resId and timestamp concatenated in that order,
                    // and the same timestamp is sent with the request.
                    val signKey =
                        RequestSigner.signWithKey(StringBuilder(uid).append(resId).append(timestamp))
                    var ownerId = ledgerDao?.getOwnerUid(
                        uid,
                        bookId,
                        image.clientId ?: ""
                    )
                    // When no owner is stored for this client id, the request names the current
                    // user as owner.
                    if (ownerId == null) {
                        ownerId = uid
                    }
                    callExecuteIO(
                        RemarkClient.instance.getApi().deleteRemarkImage(resId, uid, timestamp, signKey, bookId, ownerId),
                        success = {
                            if (it.isSuccessful) {
                                ledgerDao?.deleteRemarkByResId(uid, bookId, resId)
                                deleteLocalFiles(path)
                                launchUI {
                                    callback.invoke(OperationResult(true, "删除成功"))
                                }
                            } else {
                                launchUI {
                                    callback.invoke(
                                        OperationResult(
                                            false,
                                            it.msg
                                        )
                                    )
                                }
                            }
                        },
                        fail = {
                            launchUI {
                                callback.invoke(
                                    OperationResult(
                                        false,
                                        it.showMsg
                                    )
                                )
                            }
                        }
                    )
                } else {
                    ledgerDao?.deleteRemarkByLocalPath(
                        uid,
                        bookId,
                        image.localPath ?: ""
                    )
                    deleteLocalFiles(path)
                    launchUI {
                        callback.invoke(
                            OperationResult(
                                true,
                                "删除成功"
                            )
                        )
                    }
                }
            }
        } else {
            callback.invoke(OperationResult(false, ""))
        }
    }

    private fun deleteLocalFiles(path: String?) {
        AppUtils2.deleteRecursively(File(path))
        // Also removes a sibling file with the ".sk" suffix next to the image.
        AppUtils2.deleteRecursively(File("$path.sk"))
    }

    fun addImage(
        originPath: String,
        clientId: String,
        uid: String,
        bookId: Int,
        serverId: String?,
        callback: ((OperationResult) -> Unit)?
    ) {
        // Clears the current user's cached IMAGE personal info before adding.
        PersonalInfoStore.clearInfo(UserManager.userId(), PersonalInfo.IMAGE)
        val rootPath = RemarkImageManager2.getLedgerDirPath(uid, bookId)
        val fileDir = File(rootPath)
        var result = fileDir.exists() && fileDir.isDirectory
        if (!result) {
            // mkdir creates only the last folder level, so it fails when the parent is missing.
            // That failure is reported synchronously and nothing is copied.
            result = fileDir.mkdir()
        }
        if (!result) {
            callback?.invoke(OperationResult(false, "图片缓存文件夹初始化添加失败"))
        }
        if (!result) {
            return
        }
        launchIO {
            // The name comes from the client id plus the current time, so adding the same file at
            // different milliseconds gives distinct files and rows.
            val name =
                RemarkImageManager2.digestHex(clientId + System.currentTimeMillis())
            val path = (rootPath + name)
            try {
                FileUtils.copyFile(originPath, path)
                // Success is judged by the copied file existing, not only by the copy not
                // throwing.
                if (AppUtils2.fileExists(path)) {
                    var useServerId = serverId
                    // A missing server id is taken from a row already stored for the same client
                    // id, so the new image reuses it.
                    if (useServerId.isNullOrEmpty()) {
                        useServerId = ledgerDao?.getServerId(uid, bookId, clientId)
                    }
                    val insertItems = ArrayList<LedgerRemarkImgEntity>()
                    insertItems.add(
                        LedgerRemarkImgEntity(
                            null,
                            uid,
                            bookId,
                            clientId,
                            useServerId,
                            name,
                            null,
                            null,
                            System.currentTimeMillis()
                        )
                    )
                    ledgerDao?.insertRemarkImages(insertItems)
                    launchUI {
                        callback?.invoke(OperationResult(true, ""))
                    }
                } else {
                    launchUI {
                        callback?.invoke(OperationResult(false, "图片添加失败"))
                    }
                }
            } catch (e: Exception) {
                // Any exception during the copy or insert reports the same failure message as a
                // missing file.
                e.printStackTrace()
                launchUI {
                    callback?.invoke(OperationResult(false, "图片添加失败"))
                }
            }
        }
    }

    /**
     * Pairs a downloaded image with the path the download was written to, until cleanUpImages
     * copies that file and deletes it.
     */
    internal class RemarkImageItem(
        val remarkImage: RemarkImage,
        val path: String?
    )

    /**
     * Result handed to the delete and addImage callbacks; the message may be empty, both on
     * success and on a rejected delete.
     */
    class OperationResult(
        val isSuccess: Boolean,
        val message: String?
    )

    init {
        /**
         * Either getDataBase or getRemarkImageDao may give null, which is why every DAO call is
         * null-safe and is skipped in that case.
         */
        ledgerDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getRemarkImageDao()
        imageItems = ArrayList<RemarkImageItem>()
    }
}
