/*
 * Writes a diagnostic phoneinfo.txt into the given directory as GB2312-encoded CSV rows, each a
 * label and a value describing the app, user, device, storage, time zone and language. It then
 * emits one Message with what 0 and obj set to the file, and completes. An IOException goes to
 * onError instead. DataExporter subscribes on an io thread and zips the directory afterwards.
 */
package com.fennovo.jizhang.utils

import android.os.Environment
import android.os.Message
import android.os.StatFs
import com.fennovo.jizhang.common.AppConfig
import com.fennovo.jizhang.module.export.data.CsvWriter
import com.fennovo.jizhang.module.user.UserManager
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.TimeZone

internal class PhoneInfoSubscriber(private val path: String) : ObservableOnSubscribe<Message> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Message>) {
        val message = Message()
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "phoneinfo.txt")
        // A failed createNewFile is only logged; opening the FileOutputStream then fails too, and
        // that error reaches the emitter.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            val userInfo = UserManager.getUserInfo()
            // FileOutputStream truncates any existing phoneinfo.txt, so each export starts from an
            // empty file.
            val outputStreamWriter = OutputStreamWriter(FileOutputStream(file), "gb2312")
            try {
                val writer = CsvWriter(outputStreamWriter)
                writer.writeNext(arrayOf("APP版本:", "5.33.0"))
                val uid = userInfo?.uid ?: ""
                writer.writeNext(arrayOf("用户ID:", uid))
                writer.writeNext(arrayOf("手机型号:", AppConfig.getModel()))
                writer.writeNext(arrayOf("操作系统版本版本:", AppConfig.getVerSdk()))
                // Raw epoch milliseconds, not a formatted time.
                writer.writeNext(arrayOf("本地时间:", System.currentTimeMillis().toString()))
                writer.writeNext(arrayOf("ScreenWidthWM 当前使用:", DensityUtils.getScreenWidthByWindowManager().toString()))
                writer.writeNext(arrayOf("ScreenWidthSys:", DensityUtils.getScreenWidthBySystem().toString()))
                writer.writeNext(arrayOf("ScreenWidthRes:", DensityUtils.getScreenWidthByResources().toString()))
                writer.writeNext(arrayOf("推送token:", UmengUtil.pushToken))
                try {
                    val statFs = StatFs(Environment.getExternalStorageDirectory().toString())
                    val blockSize = statFs.blockSizeLong
                    // The value is available blocks times block size, divided by 2^30: 8,000,000
                    // blocks of 4096 bytes give 32,768,000,000 bytes, about 30.5 GB. Any StatFs
                    // failure just leaves the row out.
                    writer.writeNext(
                        arrayOf(
                            "总容量空间：",
                            "${(statFs.availableBlocksLong * blockSize).toDouble() / 1073741824}GB"
                        )
                    )
                } catch (e: Exception) {
                }
                writer.writeNext(arrayOf("时区:", TimeZone.getDefault().toString()))
                writer.writeNext(arrayOf("语言:", AppConfig.languages()))
                // writer.close runs on success; the finally block releases the stream on any failure.
                writer.close()
            } finally {
                outputStreamWriter.close()
            }
            message.what = 0
            message.obj = file
            emitter.onNext(message)
            emitter.onComplete()
        } catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        }
    }

}
