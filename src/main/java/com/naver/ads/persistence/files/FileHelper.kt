/*
 * Thin facade over ServiceFileStore: text and JSON reads, text writes, deletes and the base
 * directory lookup each forward to one store call and return its result unchanged, including null
 * or false.
 */
package com.naver.ads.persistence.files

import com.naver.ads.internal.ServiceFileStore
import java.io.File
import org.json.JSONObject

object FileHelper {
    fun readText(fileName: String): String? {
        return ServiceFileStore.readFile(fileName)
    }

    fun readJson(fileName: String): JSONObject? {
        return ServiceFileStore.readJson(fileName)
    }

    fun writeText(fileName: String, content: String): Boolean {
        return ServiceFileStore.writeFile(fileName, content)
    }

    fun delete(fileName: String): Boolean {
        return ServiceFileStore.deleteFile(fileName)
    }

    fun getBaseDirectory(): File? {
        return ServiceFileStore.serviceDirectory
    }
}
