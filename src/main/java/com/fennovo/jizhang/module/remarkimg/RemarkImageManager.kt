/*
 * Downloads encrypted remark images into a per-user cache, uploads pending local images for the
 * general remark store and for single ledgers, and prunes the cache when it grows large. A
 * download lands in a ".sk" temp file, which the listener decrypts into the final cache path and
 * then deletes before calling back. An upload sends the ".sk" file as a signed multipart form and
 * writes the returned server info to one of two DAOs. The uploadingAll and uploadingBooks flags
 * keep a second batch of the same kind from starting. Cache cleanup runs after a batch only once
 * both flags are clear.
 */
package com.fennovo.jizhang.module.remarkimg

import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.RemarkClient
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerRemarkImageDao
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object RemarkImageManager {
  /**
   * Stores general remark images, those with no book id or book id 1.
   */
  private val remarkImageDao = AccountApp.accountComponent(AccountApp.getApp()).detailRepository()
  /**
   * May be null; every use goes through a safe call, so ledger work is skipped when it is.
   */
  private val ledgerRemarkImgDao: LedgerRemarkImageDao? = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getRemarkImageDao()
  /**
   * Set before a full upload batch is queued and cleared when it ends or stops after three
   * failures in a row.
   */
  private var uploadingAll = false
  private var uploadingBooks = false

  private val taskQueue = LaunchScope()

  /**
   * 清理用户缓存
   */
  fun clearCache() {
    // Cleanup is queued on taskQueue instead of running on the caller's thread.
    taskQueue.launchOnMain(ClearUserCacheAction)
  }

  private object ClearUserCacheAction : () -> Unit {
    override fun invoke() {
      clearCache()
    }

    /**
     * Acts only when the user's directory holds at least 300 MB. collectJunkFiles fills both sets
     * with paths, each path is deleted recursively, and then the user's stored data is cleared.
     */
    fun clearCache() {
      val uid = UserManager.getUid()
      if (isCacheOverLimit(uid)) {
        val unReadyClientSet = HashSet<String>()
        val ownerFileSet = HashSet<String>()
        RemarkImageManager2.collectJunkFiles(uid, unReadyClientSet, ownerFileSet, remarkImageDao, ledgerRemarkImgDao)
        unReadyClientSet.forEach {
          AppUtils2.deleteRecursively(File(it))
        }
        ownerFileSet.forEach {
          AppUtils2.deleteRecursively(File(it))
        }

        PersonalInfoStore.clearUserData(uid)
      }
    }
  }

  /**
   * The callback gets the local file path, or "" when serverPath is empty or the download fails.
   * Example: bookId 5 resolves to getLedgerDirPath(uid, 5) + "cache_" + the digest of serverPath.
   * If that file exists it is returned at once; otherwise the image downloads to that path plus
   * ".sk".
   */
  fun downloadImage(serverPath: String, bookId: Int?, callback: ((String) -> Unit)?) {
    timber.log.Timber.tag("remark_img").d("server path: $serverPath  | thread id: ${Thread.currentThread().id}")
    if (serverPath.isEmpty()) {
      callback?.invoke("")
      return
    }
    val owner = UserManager.getUid()
    // A digest of the server path means the same image always maps to the same cache file.
    val cacheName = "cache_${RemarkImageManager2.digestHex(serverPath)}"
    val basePath = if (bookId == null) {
      RemarkImageManager2.getRemarkDirPath(owner)
    } else {
      RemarkImageManager2.getLedgerDirPath(owner, bookId)
    }
    val path = basePath + cacheName
    timber.log.Timber.tag("remark_img").d("local img path: $path")
    if (AppUtils2.fileExists(path)) {
      callback?.invoke(path)
    } else {
      val tmpPath = "$path.sk"
      timber.log.Timber.tag("remark_img").d("local down file path: $tmpPath")
      RemarkImageManager2.downloadFile(serverPath, tmpPath, ImageDownloadListener(tmpPath, path, callback))
    }
  }

  private class ImageDownloadListener(
      private val tempPath: String,
      private val localPath: String,
      private val callback: ((String) -> Unit)?
  ) :
      FileDownloadSampleListener() {

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      timber.log.Timber.tag("remark_img").d("download progress: $totalBytes, $soFarBytes| thread id: ${Thread.currentThread().id}")
    }

    /**
     * Decrypts the temp file into localPath and deletes the temp file whatever the result. The
     * callback is then queued separately with localPath on success or "" on failure.
     */
    override fun completed(task: BaseDownloadTask?) {
      taskQueue.launchOnMain {
        timber.log.Timber.tag("remark_img").d("download completed: ${task?.targetFilePath}\n${task?.path} | thread id: ${Thread.currentThread().id}")
        val success = RemarkImageManager2.decryptFile(tempPath, localPath)
        AppUtils2.deleteRecursively(File(tempPath))
        taskQueue.launchOnDefault {
          if (success) {
            callback?.invoke(localPath)
          } else {
            callback?.invoke("")
          }
          timber.log.Timber.tag("remark_img").d("download success: $success, $localPath | thread id: ${Thread.currentThread().id}")
        }
      }
    }

    override
    fun connected(task: BaseDownloadTask?, headerStatus: String?, isCompleted: Boolean, total: Int, soFar: Int) {
      super.connected(task, headerStatus, isCompleted, total, soFar)
      timber.log.Timber.tag("remark_img").d("download connected: $soFar, $total | thread id: ${Thread.currentThread().id}")
    }

    /**
     * Reports failure the same way a failed decrypt does, with an empty string.
     */
    override fun error(task: BaseDownloadTask?, t: Throwable?) {
      callback?.invoke("")
    }
  }

  /**
   * Returns at once while a full upload is running, so calls never stack.
   */
  fun syncImages() {
    if (uploadingAll) {
      return
    }
    uploadAllImages()
  }

  /**
   * 上传指定账本的图片
   */
  fun uploadBookImages(bookId: Int, callback: (() -> Unit)? = null) {
    if (uploadingBooks) {
      return
    }
    val owner = UserManager.getUid()
    val basePath = RemarkImageManager2.getLedgerDirPath(owner, bookId)
    uploadingBooks = true
    taskQueue.launchOnDefault {
      // A null DAO or a null list skips straight to the finishing step.
      ledgerRemarkImgDao?.getPendingUploadImages(owner, bookId)?.let { imgs ->
        var count = 0
        // Stops after three consecutive failures, and each success resets the count. Example:
        // fail, fail, succeed, fail, fail, fail stops before the seventh image.
        loop@ for (img in imgs) {
          if (count == 3) {
            uploadingBooks = false
            break
          }
          var succ = false
          // An image with no bid leaves succ false and counts as a failure.
          img.bid?.let {
            val bid = it.toInt()
            // The owner comes from the ledger table for this bid and client id, falling back to
            // the current uid.
            val ownerUid = ledgerRemarkImgDao?.getOwnerUid(owner, bid, img.client_id ?: "")
                ?: owner
            // Files resolve under the directory of the bookId argument, while the form uses the
            // image's own bid.
            succ = uploadRemarkImage(owner, bid, ownerUid, basePath, img.toRemarkImg())
          }
          if (succ) {
            // 上传成功，重置重试次数
            count = 0
            continue@loop
          }
          // 上传失败，重试次数自增
          count++
        }
      }
      // Queued after the loop so it runs when the batch ends. It clears the flag and calls back,
      // and it cleans up only if neither batch is still running.
      taskQueue.launchOnDefault {
        uploadingBooks = false
        callback?.invoke()
        if (!uploadingAll && !uploadingBooks) {
          clearCache()
        }
      }

    }
  }

  private fun uploadAllImages(callback: (() -> Unit)? = null) {
    val owner = UserManager.getUid()
    val basePath = RemarkImageManager2.getRemarkDirPath(owner)
    uploadingAll = true
    taskQueue.launchOnDefault {
      // Same three-failure loop as uploadBookImages, but the form gets no book_id or owner_uid.
      remarkImageDao.getUnuploadedRemarkImages(owner)?.let { imgs ->
        var count = 0 // 重试次数
        loop@ for (img in imgs) {
          if (count == 3) {
            uploadingAll = false
            break
          }
          val succ = uploadRemarkImage(owner, null, null, basePath, img)
          if (succ) {
            // 上传成功，重置重试次数
            count = 0
            continue@loop
          }
          // 上传失败，重试次数自增
          count++
        }
      }
      taskQueue.launchOnDefault {
        uploadingAll = false
        callback?.invoke()
        if (!uploadingAll && !uploadingBooks) {
          clearCache()
        }
      }

    }
  }

  private fun isCacheOverLimit(owner: String): Boolean {
    val root = File(RemarkImageManager2.getUserDirPath(owner))
    val size = AppUtils2.getDirectorySize(root)
    // 300 * 1024 * 1024 = 314,572,800 bytes.
    return size >= 300 * 1024 * 1024
  }

  /**
   * Synchronized on the object, so uploads from both batches run one at a time.
   */
  @Synchronized
  private fun uploadRemarkImage(
      owner: String,
      bid: Int?,
      ownerUid: String?,
      basePath: String,
      remarkImg: RemarkImage
  ): Boolean {
    val imgPath = basePath + remarkImg.localPath
    val tmpImgPath = basePath + remarkImg.localPath + ".sk"
    val tmpImgFile = File(tmpImgPath)
    // Encrypts the plain image only when no ".sk" file is present yet. The upload goes ahead only
    // if the ".sk" file exists afterwards.
    if (!tmpImgFile.exists() && AppUtils2.fileExists(imgPath)) {
      RemarkImageManager2.encryptToFile(imgPath)
    }
    if (tmpImgFile.exists()) {
      val tms = System.currentTimeMillis().toString()
      // Signs owner + serverId + the millisecond timestamp, and the same tms value is sent in the
      // form.
      val sign = RequestSigner.signWithKey(StringBuilder(owner).append(remarkImg.serverId ?: "").append(tms))
      val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
      builder.addFormDataPart(
          "rrf", remarkImg.localPath,
          RequestBody.create(MediaType.parse("multipart/form-data"), tmpImgFile)
      )
      builder.addFormDataPart("uid", owner)
      builder.addFormDataPart("tms", tms)
      builder.addFormDataPart("sign", sign)
      builder.addFormDataPart("server_id", remarkImg.serverId ?: "")
      builder.addFormDataPart("res_sort", remarkImg.sortTime.toString())
      if (bid != null) {
        builder.addFormDataPart(
            "book_id", bid.toString()
        )
      }
      if (ownerUid != null) {
        builder.addFormDataPart(
            "owner_uid", ownerUid
        )
      }
      var success = false
      try {
        val result = RemarkClient.instance.getApi().uploadRemark(builder.build()).execute()
        if (result != null && result.isSuccessful && result.body() != null) {
          val data = result.body()?.data
          // Success needs HTTP success, a body, non-null data and code 0.
          if (data != null && result.body()?.code == 0) {
            remarkImg.serverPath = result.body()?.data?.res_path
            remarkImg.resId = result.body()?.data?.res_id
            // Keeps a local sortTime unless it is null or 0, in which case the server's res_sort
            // is used.
            if (remarkImg.sortTime == null || remarkImg.sortTime == 0L) {
              remarkImg.sortTime = result.body()?.data?.res_sort
            }
            // Book 1 and no book go to the general DAO. Other books update the ledger table by
            // serverId, falling back to the general DAO when serverId is empty.
            if (bid == null || bid == 1) {
              remarkImageDao.updateRemarkImage(owner, remarkImg)
            } else {
              if (!remarkImg.serverId.isNullOrEmpty()) {
                ledgerRemarkImgDao?.updateServerInfo(
                    owner,
                    bid, remarkImg.serverId!!,
                    remarkImg.localPath ?: "",
                    remarkImg.serverPath ?: "",
                    remarkImg.resId ?: 0
                )
              } else {
                remarkImageDao.updateRemarkImage(owner, remarkImg)
              }
            }
            AppUtils2.deleteRecursively(tmpImgFile)
            success = true
          }
        }
        // The temp file is removed on every outcome, including the exception path below.
        if (!success) {
          AppUtils2.deleteRecursively(tmpImgFile)
        }
      } catch (e: Exception) {
        AppUtils2.deleteRecursively(tmpImgFile)
      }
      return success
    }
    // nothing to upload counts as done
    return true
  }
}
