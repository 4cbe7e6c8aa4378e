/*
 * Keeps remark images on disk under the app's files folder as remark/<uid>/<folder>/, where the
 * folder named by TallyDefaults.defaultId() holds personal remark images and folders named by
 * ledger id hold ledger images. ensureRootDir and ensureLedgerDir build that tree, and the
 * download methods fill it through FileDownloader, naming each file by digestHex of its server
 * path. collectJunkFiles compares the tree with repository and DAO records to gather stale paths,
 * and deleteRemarkImages removes files the repository resolves. encryptToFile scrambles a file in
 * place by reversing byte sections and appending their encrypted position list, which decryptFile
 * reads to restore the sections into another file.
 */
package com.fennovo.jizhang.module.remarkimg

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.WorkerThread
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.login.LoginUtil
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.ledger.db.dao.LedgerRemarkImageDao
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import org.json.JSONArray
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlin.math.min
import kotlin.random.Random

@SuppressLint("LogNotTimber")
object RemarkImageManager2 {

    /**
     * Read once when the object is first used, so every path built below shares this root.
     */
    private val remarkRootDir =
        AccountApp.getInstance().filesDir.absolutePath + File.separator + "remark"

    fun getUserDirPath(uid: String) = remarkRootDir + File.separator + uid + File.separator

    /**
     * Personal images sit in the default-id folder beside the ledger folders; collectFileJunk
     * skips that name so it is never taken for an unknown ledger.
     */
    fun getRemarkDirPath(uid: String): String =
        getUserDirPath(uid) + TallyDefaults.defaultId() + File.separator

    fun getLedgerDirPath(uid: String, ledgerId: Int): String =
        getUserDirPath(uid) + ledgerId.toString() + File.separator

    private fun buildUserFilePath(uid: String, name: String): String =
        getRemarkDirPath(uid) + name + ""

    private fun buildLedgerFilePath(uid: String, ledgerId: Int, name: String): String =
        getLedgerDirPath(uid, ledgerId) + name + ""

    /**
     * 确保根目录存在
     */
    fun ensureRootDir() {
        val rootDir = File(remarkRootDir)
        // mkdir creates only the last level, so the root must exist before ensureUserDirs adds the
        // user folder and then the remark folder inside it.
        if (!rootDir.exists() || !rootDir.isDirectory) {
            rootDir.mkdir()
        }
        ensureUserDirs()
    }

    /**
     * 确保用户目录存在
     */
    private fun ensureUserDirs() {
        // Without a logged-in user with a non-empty id, no user folders are created.
        if (UserManager.isLoggedIn() && !UserManager.userId().isNullOrEmpty()) {
            val userDir = File(getUserDirPath(UserManager.userId()))
            if (!userDir.exists() || !userDir.isDirectory) {
                userDir.mkdir()
            }
            val remarkDir = File(getRemarkDirPath(UserManager.userId()))
            if (!remarkDir.exists() || !remarkDir.isDirectory) {
                remarkDir.mkdir()
            }
        }
    }

    fun ensureLedgerDir(ledgerId: Int?) {
        // Both null and 0 mean no ledger, and nothing is created.
        if (ledgerId == null || ledgerId == 0) {
            return
        }

        // mkdir needs the user folder to exist already, so ensureRootDir has to run first.
        val ledgerDir = File(getLedgerDirPath(UserManager.userId(), ledgerId))
        if (!ledgerDir.exists() || !ledgerDir.isDirectory) {
            ledgerDir.mkdir()
        }
    }

    /**
     * Only fills the two sets and deletes nothing, leaving removal to the caller; the remark
     * folder is checked first, then the rest of the user folder.
     */
    @WorkerThread
    fun collectJunkFiles(
        uid: String,
        junkFileSet: HashSet<String>,
        junkDirSet: HashSet<String>,
        detailRepository: DetailRepository?,
        remarkImgDao: LedgerRemarkImageDao?
    ) {
        collectRemarkJunk(uid, junkFileSet, detailRepository)
        collectFileJunk(uid, junkFileSet, junkDirSet, remarkImgDao)
    }

    @WorkerThread
    private fun collectFileJunk(
        uid: String,
        junkFileSet: HashSet<String>,
        junkDirSet: HashSet<String>,
        remarkImgDao: LedgerRemarkImageDao?
    ) {
        // Ids are rewritten as plain integer text so they can match folder names; with no DAO the
        // list is null and every non-default folder becomes junk.
        val ledgerIds = remarkImgDao
            ?.getBookIds(uid)
            ?.map { it.toInt().toString() }
        val userDirPath = getUserDirPath(uid)
        File(userDirPath).listFiles()?.apply {
            val existFileList = ArrayList<String>()
            forEach {
                // In the user folder, loose files are junk, the default folder is left to
                // collectRemarkJunk, known ledger folders are checked file by file, and any other
                // folder is marked whole.
                if (it.isDirectory) {
                    if (it.name != TallyDefaults.defaultId()) {
                        if (ledgerIds?.contains(it.name) == true) {
                            collectLedgerJunk(
                                uid,
                                it.name.toInt(),
                                junkFileSet,
                                remarkImgDao
                            )
                        } else {
                            junkDirSet.add(it.path)
                        }
                    }
                    it.list()?.apply {
                        existFileList.addAll(this)
                    }
                } else {
                    junkFileSet.add(it.path)
                }
            }
        }
    }

    @WorkerThread
    private fun collectLedgerJunk(
        uid: String, ledgerId: Int, junkFileSet: HashSet<String>,
        remarkImgDao: LedgerRemarkImageDao?,
    ) {
        val ledgerDirPath = getLedgerDirPath(uid, ledgerId)
        // Files whose images are already uploaded are junk even though a record names them.
        remarkImgDao
            ?.getUploadedImages(uid, ledgerId)
            ?.forEach {
                if (it.local_path != null) {
                    junkFileSet.add(ledgerDirPath + it.local_path)
                }
            }
        val imageList = remarkImgDao?.getRemarkImages(uid, ledgerId)
        val existFileNameList = File(ledgerDirPath)
            .list()
            ?.toMutableList()
        // Any file in the folder whose name is not a record's local_path is junk; if the folder
        // holds a, b and c and the records name a and b, c is added. With no records, every file
        // in the folder is added.
        if (!imageList.isNullOrEmpty() && !existFileNameList.isNullOrEmpty()) {
            imageList.forEach { image ->
                existFileNameList.remove(image.local_path)
            }
        }
        existFileNameList?.forEach { name ->
            junkFileSet.add(ledgerDirPath + name)
        }
    }

    @WorkerThread
    private fun collectRemarkJunk(
        uid: String,
        junkFileSet: HashSet<String>,
        detailRepository: DetailRepository?,
    ) {
        // Same rules as collectLedgerJunk, applied to the default-id folder with records from the
        // repository.
        val remarkDirPath = getRemarkDirPath(uid)
        detailRepository
            ?.getUploadedRemarkImages(uid)
            ?.forEach { image ->
                if (image.localPath != null) {
                    junkFileSet.add(remarkDirPath + image.localPath)
                }
            }

        val imageList = detailRepository?.getRemarkImages(uid)
        val existFileNameList = File(remarkDirPath)
            .list()
            ?.toMutableList()
        if (!imageList.isNullOrEmpty() && !existFileNameList.isNullOrEmpty()) {
            imageList.forEach { image ->
                existFileNameList.remove(image.localPath)
            }
        }
        existFileNameList?.forEach { name ->
            junkFileSet.add(remarkDirPath + name)
        }
    }

    @WorkerThread
    fun deleteRemarkImages(
        uid: String,
        filePathList: List<String>?,
        detailRepository: DetailRepository?
    ) {
        // Paths are turned into local names through getLocalPaths in batches of at most 100, and
        // each name is deleted from the remark folder; a null repository deletes nothing.
        if (filePathList.isNullOrEmpty()) return

        // For 250 paths the loop queries at 100 and again at 200, and the 50 left over go in the
        // query after the loop.
        if (filePathList.size > 100) {
            val deletePathList: MutableList<String> = ArrayList()
            var deletePathMap: List<String>? = null
            for (value in filePathList) {
                deletePathList.add(value)
                if (deletePathList.size == 100) {
                    deletePathMap = detailRepository?.getLocalPaths(
                        uid,
                        TallyDefaults.defaultId(), deletePathList
                    )
                    deletePathMap?.forEach loop@{ localPath ->
                        AppUtils2.deleteRecursively(File(getRemarkDirPath(uid) + localPath))
                    }
                    // Clearing starts the next batch empty, so each query sees at most 100 paths.
                    deletePathList.clear()
                }
            }
            if (deletePathList.size > 0) {
                deletePathMap = detailRepository?.getLocalPaths(
                    uid,
                    TallyDefaults.defaultId(), deletePathList
                )
                deletePathMap?.forEach loop@{ localPath ->
                    AppUtils2.deleteRecursively(File(getRemarkDirPath(uid) + localPath))
                }
                deletePathList.clear()
            }
        } else {
            // 100 paths or fewer go in a single query.
            val deletePathMap = detailRepository?.getLocalPaths(
                uid,
                TallyDefaults.defaultId(), filePathList
            )
            deletePathMap?.forEach loop@{ localPath ->
                AppUtils2.deleteRecursively(File(getRemarkDirPath(uid) + localPath))
            }
        }
    }

    /**
     * The result holds only the characters in HEX_DIGITS; decryptString undoes it by turning the
     * hex back into bytes, then a String, then calling LoginUtil.decrypt.
     */
    fun encryptString(content: String): String =
        LoginUtil.encrypt(content).toByteArray().bytesToHex()

    fun decryptString(hexStr: String): String {
        val contentByte = hexStr.hexToBytes()
        return LoginUtil.decrypt(String(contentByte))
    }

    /**
     * Splits the file into sections, reverses the bytes of each section and
     * appends the encrypted section positions followed by their length.
     */
    fun encryptToFile(filePath: String): Boolean {
        val originContent = File(filePath).readBytes()
        val originTotalSize = originContent.size
        // nextInt's upper bound is exclusive, so the file is split by a divisor from 5 to 9.
        val partitionSize = Random.nextInt(5, 10)
        val dataLength = originTotalSize / partitionSize
        val remainLength = originTotalSize % partitionSize
        // One slot per full section, one more if bytes remain, and a final slot for the trailer.
        // For 23 bytes and divisor 5: sections are 4 bytes long, 3 remain, and 7 slots are made.
        val partitionList = arrayOfNulls<ByteArray?>(if (remainLength > 0) {
            partitionSize + 1
        } else {
            partitionSize
        } + 1)
        val positionStrBuilder = StringBuilder("[")
        var posIndex = 0
        var startPosition = 0
        for (index in partitionList.indices) {
            if (index == partitionList.size - 1) break
            // min clips the last section to the file's end; for 23 bytes the sixth section is 20
            // to 23 and the loop stops before the trailer slot.
            val partitionLength = min(originTotalSize, startPosition + dataLength)
            val partitionContent = originContent.copyOfRange(startPosition, partitionLength)
            // Even-index sections are reversed whole and odd ones half by half; each transform
            // undoes itself, so decryptFile restores the data by applying it again with the same
            // index parity.
            partitionList[index] = partitionContent.swapHalves(index % 2 == 0)
            startPosition = partitionLength
            // The offsets work for both input and output, because every section keeps its length
            // and its place in the order.
            positionStrBuilder.append("[").append(posIndex).append(",")
                .append(posIndex + partitionList[index]!!.size).append("],")
            posIndex += partitionList[index]!!.size
            Log.d("wentest", "encryptAESHex Str length ${partitionList[index]?.size ?: 0}")
            Log.d("wentest", "=================================================")
        }

        // Swapping the trailing comma for "]" closes the outer list, so the text parses as a JSON
        // array of [start,end] pairs, such as [[0,4],[4,8],...,[20,23]].
        val positionStr = positionStrBuilder
            .replace(positionStrBuilder.length - 1, positionStrBuilder.length, "]").toString()
        Log.d("wentest", "encrypt section pos str length ${positionStr.length}")

        val encryptPosStr = encryptString(positionStr)
        // The trailer is the encrypted hex text followed by its character count and "]", so a
        // 96-character hex text ends in "96]".
        val posStrLength = "" + encryptPosStr.length + "]"
        val finalEncryptPosStr = "$encryptPosStr$posStrLength"
        partitionList[partitionList.size - 1] =
            finalEncryptPosStr.toByteArray()
        Log.d("wentest", "encryptPosStr length ${encryptPosStr.length}")

        // Overwrites the source file in place.
        return writeChunksToFile("$filePath", partitionList)
    }

    /**
     * Reads the section positions stored at the end of the file and writes the
     * restored sections to [toFilePath].
     */
    fun decryptFile(decryptFilePath: String, toFilePath: String): Boolean {
        try {
            // Read as text only to find the trailer; the sections are later cut from the raw
            // bytes.
            val decryptFileContent = File(decryptFilePath).readText()
            val posFlag = "["
            val posLengthFlag = decryptFileContent.lastIndexOf(posFlag)
            // Gives up when there is no "[" or it sits in the first two characters.
            if (posLengthFlag <= 1 || decryptFileContent.length == posLengthFlag) return false

            // Takes the digits between the last "[" and the final character as the length of the
            // encrypted text that comes just before that "[".
            val posLength = decryptFileContent.substring(
                posLengthFlag + 1,
                decryptFileContent.length - 1
            ).toInt()
            val posStr = decryptFileContent.substring(
                posLengthFlag - posLength,
                posLengthFlag
            )
            val decryptPosStr = decryptString(posStr)
            timber.log.Timber.tag("wentest").d("[D] pos length $posLength")
            // An empty decrypted position list gives false.
            if (decryptPosStr.isEmpty()) return false

            // Offsets count bytes, so the sections are cut from the raw content, not from the
            // decoded text; bytes outside every pair, such as the trailer, are left out of the
            // output.
            val contentByte = File(decryptFilePath).readBytes()
            val array = JSONArray(decryptPosStr)
            val list = arrayOfNulls<ByteArray>(array.length())
            for (idx in 0 until array.length()) {
                val pos: JSONArray = array.get(idx) as JSONArray
                if (pos.length() != 2) continue
                // A non-integer value or an offset out of range throws, and the outer catch
                // returns false.
                val start = pos[0] as Int
                val end = pos[1] as Int
                val contentSection = contentByte.copyOfRange(start, end)
                list[idx] = contentSection.swapHalves(idx % 2 == 0)
            }
            return writeChunksToFile(toFilePath, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Reverses the whole array, or else each half of it separately.
     */
    private fun ByteArray.swapHalves(reverseWhole: Boolean): ByteArray {
        // With false, [1,2,3,4,5] splits at mid 2 into [2,1] and [5,4,3], giving [2,1,5,4,3];
        // applying it again gives back the original.
        if (reverseWhole) return reversedArray()

        val mid = size / 2
        val reversedA = copyOfRange(0, mid).reversedArray()
        val reversedB = copyOfRange(mid, size).reversedArray()
        val newData = ByteArray(size)

        var index = 0
        reversedA.forEach {
            newData[index++] = it
        }
        reversedB.forEach {
            newData[index++] = it
        }
        return newData
    }

    private fun writeChunksToFile(path: String, chunks: Array<ByteArray?>): Boolean {
        var fos: FileOutputStream? = null
        try {
            // Creates or truncates the file and writes the chunks in order; any exception is
            // printed and gives false, and finally always closes the stream.
            fos = FileOutputStream(path)
            chunks.forEach {
                fos.write(it)
            }
            fos.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fos?.close()
        }
        return false
    }

    /**
     * Returns the text after the last "/" minus its final three characters, so "/x/abc123" gives
     * "abc"; with no "/" or too short a name the result is "".
     */
    fun getFileNameWithoutExt(encryptFilePath: String): String {
        if (encryptFilePath.isNotEmpty() && encryptFilePath.endsWith("")) {
            val lastIndex = encryptFilePath.lastIndexOf("/")
            if (lastIndex >= 0 && lastIndex < encryptFilePath.length - 3) {
                return encryptFilePath
                    .substring(
                        lastIndex + 1,
                        encryptFilePath.length - 3
                    )
            }
        }
        return ""
    }

    /**
     * Upper-case digits, so bytesToHex gives upper-case output, while hexToBytes accepts either
     * case through toInt(16).
     */
    private val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'A',
        'B',
        'C',
        'D',
        'E',
        'F'
    )

    private fun ByteArray.bytesToHex(): String {
        val result = CharArray(this.size * 2)
        for (i in this.indices) {
            // The mask turns a signed byte into 0..255, so -1 becomes 255 and is written "FF".
            val tmp = this[i].toInt() and 0xFF
            result[i * 2] = HEX_DIGITS[tmp ushr 4]
            result[i * 2 + 1] = HEX_DIGITS[tmp and 0x0F]
        }
        return String(result)
    }

    private fun String.hexToBytes(): ByteArray {
        // An odd length drops the last character.
        val result = ByteArray(this.length / 2)
        result.forEachIndexed { index, _ ->
            try {
                // A malformed pair leaves that byte at 0, and conversion goes on.
                result[index] = this.substring(index * 2, index * 2 + 2).toInt(16).toByte()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Gives lower-case two-digit hex of the digest and "" if anything throws; download file names
     * come from this value.
     */
    fun digestHex(content: String): String {
        try {
            return MessageDigest
                .getInstance("")
                .apply { update(content.toByteArray()) }
                .digest()
                .joinToString("") {
                    val v = it.toInt() and 0xFF
                    v.toString(16).let { hex ->
                        if (hex.length == 1) "0$hex" else hex
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun downloadUserRemarkImage(
        uid: String,
        remarkImage: RemarkImage,
        downloadListener: FileDownloadListener
    ) {
        // The RemarkImage is set as the task tag so the listener can get it back, and false marks
        // the path as a file path, not a folder; a null serverPath is hashed as an empty string.
        FileDownloader.getImpl()
            .create("http://static.example/${remarkImage.serverPath}")
            .setTag(remarkImage)
            .setPath(
                buildUserFilePath(uid, digestHex(remarkImage.serverPath ?: "")),
                false
            ).setListener(downloadListener)
            .start()
    }

    fun downloadLedgerRemarkImage(
        uid: String,
        ledgerId: Int,
        remarkImage: RemarkImage,
        downloadListener: FileDownloadListener
    ) {
        // Same as downloadUserRemarkImage, except the file goes into the ledger's folder, which
        // ensureLedgerDir should create first.
        FileDownloader.getImpl()
            .create("http://static.example/${remarkImage.serverPath}")
            .setTag(remarkImage)
            .setPath(
                buildLedgerFilePath(uid, ledgerId, digestHex(remarkImage.serverPath ?: "")),
                false
            ).setListener(downloadListener)
            .start()
    }

    fun downloadFile(serverPath: String, toPath: String, downloadListener: FileDownloadListener) {
        // The tag is the raw server path, and toPath is used exactly as given.
        FileDownloader.getImpl().create("http://static.example/$serverPath")
            .setTag(serverPath)
            .setPath(toPath, false)
            .setListener(downloadListener)
            .start()
    }
}
