/*
 * A view model that keeps one record's remark images in step between a local database, a per-user
 * image folder and a remote server. reloadImages reads the rows on an IO coroutine and starts
 * downloads for rows whose file is missing but which have a server path. Once every download has
 * completed or failed, loadRemarkImages copies the downloaded files into the folder, saves their
 * names and reports the rows on the UI thread. The reloading flag, pendingCount and pendingImages
 * are shared across these steps. addImage copies a picked file in and inserts a row, and delete
 * removes a row and its files, asking the server first when the image has a resId.
 */
package com.fennovo.jizhang.module.remarkimg

import android.app.Application
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.RemarkClient
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callExecute
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.utils.AppUtils2
import com.yalantis.ucrop.util.FileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import java.io.File

class RemarkImageViewModel(application: Application) : BaseViewModel(application) {

    private val imageDao = AccountApp.accountComponent(AccountApp.getApp()).detailRepository()
    /**
     * Filled by completed() as downloads finish and read by loadRemarkImages. It is cleared at the
     * start of each reload.
     */
    private val pendingImages: ArrayList<PendingImage> = ArrayList()
    private var reloading: Boolean = false
    /**
     * Number of downloads still outstanding. Whichever listener brings it to zero triggers
     * loadRemarkImages. For example, with three downloads, two completes and one error bring it to
     * 0, so the load runs once.
     */
    private var pendingCount: Int = 0

    fun reloadImages(clientId: String, callback: ((List<RemarkImage>?) -> Unit)?) {
        // A second reload while one is running gets null instead of a list. The flag is cleared
        // only in the UI blocks that invoke the callback.
        if (reloading) {
            callback?.invoke(null)
            return
        }
        reloading = true
        val uid = UserManager.userId()
        pendingImages.clear()
        launchIO {
            val resultList = arrayListOf<RemarkImage>()
            val downloadList = arrayListOf<RemarkImage>()
            //先从数据库获取RemarkImages
            collectUserImages(uid, clientId, resultList, downloadList)
            if (downloadList.isNotEmpty()) {//把需要下载的图片，下载了
                launchUI {
                    // The full count is set before the loop starts any download, so the zero check
                    // can only pass after the last listener result.
                    pendingCount = downloadList.size
                    for (remarkImage in downloadList) {
                        // The callback is not called here. It is handed on and fired from
                        // loadRemarkImages after the last download.
                        downloadImage(uid, clientId, remarkImage, callback)
                    }
                }
            } else {
                launchUI {
                    reloading = false
                    callback?.invoke(resultList)
                }
            }
        }
    }


    fun addImage(originPath: String, clientId: String, uid: String, serverId: String?, callback: ((ActionResult) -> Unit)?) {
        val userId: String = UserManager.userId()
        // The user's cached IMAGE info is cleared first, even if a later step fails.
        PersonalInfoStore.clearInfo(userId, PersonalInfo.IMAGE)
        val userMainDirPath: String = RemarkImageManager2.getRemarkDirPath(uid)
        val path = File(userMainDirPath)
        val exit: Boolean
        if (path.exists() && path.isDirectory) {
            exit = true
        } else {
            // mkdir creates only the last directory level. If it fails, the caller gets an error
            // and nothing else runs.
            exit = path.mkdir()
            if (!exit) {
                callback?.invoke(ActionResult(false, "图片缓存文件夹初始化添加失败"))
            }
        }
        if (exit) {
            launchIO {
                //进行图片转换
                val name: String = RemarkImageManager2.digestHex(clientId + System.currentTimeMillis())
                val outPath = userMainDirPath + name
                try {
                    FileUtils.copyFile(originPath, outPath)
                    if (AppUtils2.fileExists(outPath)) {
                        //查询数据库是否存在对应的serverId
                        val resolvedServerId = if (serverId.isNullOrEmpty()) imageDao.getServerId(uid, clientId) else serverId
                        imageDao.insertRemarkImages(arrayListOf(RemarkImage(
                                uid = uid, clientId = clientId, serverId = resolvedServerId, localPath = name, sortTime = System.currentTimeMillis())))
                        //主线程返回结果
                        launchUI { callback?.invoke(ActionResult(true, "")) }
                    } else {
                        launchUI {
                            callback?.invoke(ActionResult(false, "图片添加失败"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    launchUI {
                        callback?.invoke(ActionResult(false, "图片添加失败"))
                    }
                }
            }
        }
    }

    fun delete(remarkImage: RemarkImage?, callback: (ActionResult) -> Unit) {
        val uid = UserManager.userId()
        // Only images with a local path or a non-zero resId qualify. Anything else fails at once
        // with an empty message.
        if (remarkImage != null && (remarkImage.hasLocalPath() || (remarkImage.resId != null && remarkImage.resId != 0))) {
            launchIO {
                val localFilePath = RemarkImageManager2.getRemarkDirPath(uid) + remarkImage.localPath
                // A null or zero resId means the image has no server resource, so the row is
                // removed by localPath with no network call.
                if (remarkImage.resId == null || remarkImage.resId == 0) {
                    imageDao?.deleteRemarkImage(uid, remarkImage.localPath)
                    deleteLocalFiles(localFilePath)
                    launchUI { callback.invoke(ActionResult(true, "删除成功")) }
                } else {
                    //删除远程图片资源
                    val stamp: String = System.currentTimeMillis().toString()
                    // The signature covers uid, resId and stamp in that order, and the same stamp
                    // is sent with the request, so the two must match.
                    val sign = RequestSigner.signWithKey(uid + remarkImage.resId!! + stamp)
                    callExecute(
                            RemarkClient.instance.getApi().deleteRemarkImage(remarkImage.resId!!, uid, stamp, sign, null, null),
                            { resp: ResponseInfo<Any> ->
                                if (resp.isSuccessful) {
                                    // Local data is dropped only after the server reports success.
                                    // On failure the server's message goes back and nothing local
                                    // changes.
                                    imageDao?.deleteRemarkImages(uid, remarkImage.resId ?: 0)
                                    deleteLocalFiles(localFilePath)
                                    callback.invoke(ActionResult(true, "删除成功"))
                                } else {
                                    callback.invoke(ActionResult(false, resp.msg))
                                }
                            },
                            { error: SkNetError -> callback.invoke(ActionResult(false, error.showMsg)) }
                    )
                }
            }
        } else {
            callback.invoke(ActionResult(false, ""))
        }
    }

    private fun deleteLocalFiles(localPath: String?) {
        if (localPath.isNullOrEmpty()) return
        AppUtils2.deleteRecursively(File(localPath))
        // A sibling file with ".sk" appended is removed too, e.g. "abc" and "abc.sk".
        AppUtils2.deleteRecursively(File("$localPath.sk"))
    }


    private fun downloadImage(uid: String, clientId: String, remarkImage: RemarkImage, onResult: ((List<RemarkImage>?) -> Unit)?) {
        RemarkImageManager2.downloadUserRemarkImage(uid, remarkImage, object : FileDownloadSampleListener() {
            override fun connected(task: BaseDownloadTask?, errMsg: String?, localFile: Boolean, totalBytes: Int, totalBytesExpected: Int) {
                super.connected(task, errMsg, localFile, totalBytes, totalBytesExpected)
            }

            override fun completed(task: BaseDownloadTask?) {//下载完成
                // The task tag is cast to RemarkImage, so downloads must carry their row as the
                // tag. A null path is kept here but skipped later.
                pendingImages.add(PendingImage(task?.tag as RemarkImage, task?.path))
                pendingCount -= 1
                if (pendingCount == 0) {
                    loadRemarkImages(uid, clientId, onResult)
                }
            }

            // A failed download still counts down, so one error does not stall the reload. That
            // row comes back without a local file.
            override fun error(task: BaseDownloadTask?, exception: Throwable?) {//下载失败
                pendingCount -= 1
                if (pendingCount == 0) {
                    loadRemarkImages(uid, clientId, onResult)
                }
            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
        })
    }

    /**
     * Each row goes into allImages. It is also queued for download when its file is absent from
     * the user folder and it has a server path. loadRemarkImages passes no download list, so that
     * pass only collects rows.
     */
    private fun collectUserImages(uid: String, localId: String, allImages: ArrayList<RemarkImage>, needDownload: ArrayList<RemarkImage>? = null) {
        val userImageDir: String = RemarkImageManager2.getRemarkDirPath(uid)
        val userImages: List<RemarkImage>? = imageDao?.getRemarkImages(uid, localId)
        if (userImages != null) {
            for (remarkImage in userImages) {//遍历图片
                allImages.add(remarkImage)
                //判断图片是否已经在本地了
                if (!AppUtils2.fileExists(userImageDir + remarkImage.localPath) &&
                        remarkImage.hasServerPath() &&
                        needDownload != null) {
                    needDownload.add(remarkImage)
                }
            }
        }
    }

    private fun loadRemarkImages(uid: String, localId: String, callback: ((List<RemarkImage>?) -> Unit)?) {
        launchIO {
            for (pendingImage in pendingImages) {
                if (pendingImage.path != null) {
                    val name = File(pendingImage.path).name
                    if (name.isNotEmpty()) {
                        val dstPath = RemarkImageManager2.getRemarkDirPath(uid) + name
                        // copyTo overwrites an existing file. The row's localPath is updated,
                        // matched by server path, only when the copy succeeds. The downloaded file
                        // is deleted either way.
                        if (runCatching { File(pendingImage.path).copyTo(File(dstPath), true) }.isSuccess) {
                            imageDao?.updateRemarkImageLocalPath(uid, name, pendingImage.remarkImage.serverPath)
                        }
                    }
                    AppUtils2.deleteRecursively(File(pendingImage.path))
                }
            }
            val resultList = arrayListOf<RemarkImage>()
            // Rows are read again from the database so the callback sees the updated local paths.
            collectUserImages(uid, localId, resultList)
            launchUI {
                reloading = false
                callback?.invoke(resultList)
            }
        }
    }

    /**
     * Outcome passed to callbacks. The message may be empty or null when there is nothing to show.
     */
    class ActionResult(val success: Boolean, val message: String?)

    /**
     * A downloaded row paired with the path the downloader wrote to.
     */
    class PendingImage(val remarkImage: RemarkImage, val path: String?)

}
