package com.fennovo.jizhang.utils

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File

/**
 * Packs the files of a folder into one password-protected zip (AES), as the data export shares it.
 */
class ZipCompressor {

    /** Writes [destDir]/[zipName] with every file in [srcDir]; an existing zip of that name is replaced. */
    fun compress(srcDir: String, destDir: String, password: String, zipName: String) {
        val dest = File(destDir).apply { mkdirs() }
        val zip = File(dest, zipName)
        zip.delete()
        val parameters = ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
        }
        val files = File(srcDir).listFiles()?.filter { it.isFile } ?: return
        if (files.isNotEmpty()) {
            ZipFile(zip, password.toCharArray()).use { it.addFiles(files, parameters) }
        }
    }
}
