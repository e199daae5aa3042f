/*
 * Keeps text and JSON files in a NaverAdsServices folder under the app cache directory. The folder
 * is created on demand and is null when there is no context or it cannot be made. Most read, write
 * and delete helpers swallow exceptions and return null or false. Listing keeps only files whose
 * names end in a seconds timestamp newer than now minus a window, and it deletes stale or
 * unparseable matching files as a side effect.
 */
package com.naver.ads.internal

import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FilenameFilter
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

internal object ServiceFileStore {
    @JvmStatic
    val serviceDirectory: File?
        get() = AdsRuntime.getApplicationContext()?.cacheDir?.let { File(it, "NaverAdsServices") }?.takeIf {
            // Yields null if the folder neither exists nor can be created.
            it.exists() || it.mkdirs()
        }

    @JvmStatic
    fun listFreshFiles(remainedTimeSeconds: Int): Array<File?> {
        return serviceDirectory?.listFiles(
            FilenameFilter { f: File?, name: String ->
                acceptFreshFile(remainedTimeSeconds, f, name)
            }) ?: emptyArray()
    }

    @JvmStatic
    fun listFreshFilesWithPrefix(prefix: String, remainedTimeSeconds: Int): Array<File?> {
        return serviceDirectory?.listFiles(
            FilenameFilter { f: File?, name: String ->
                acceptFreshPrefixedFile(prefix, remainedTimeSeconds, f, name)
            }) ?: emptyArray()
    }

    @JvmStatic
    fun findFile(fileName: String): File? = runCatching {
        File(serviceDirectory, fileName).takeIf { it.exists() && !it.isDirectory }
    }.getOrNull()

    @JvmStatic
    fun readFile(fileName: String): String? = runCatching {
        findFile(fileName)?.let { readText(it) }
    }.getOrNull()

    @JvmStatic
    fun readJson(fileName: String): JSONObject? = runCatching {
        readFile(fileName)?.let { JSONObject(it) }
    }.getOrNull()

    @JvmStatic
    fun writeFile(fileName: String, content: String): Boolean = runCatching {
        // The return leaves the whole function, because runCatching is inline.
        val dir = serviceDirectory ?: return false
        File(dir, fileName).writeText(content)
        true
    }.getOrDefault(false)

    // Expired files and files whose timestamp can't be parsed are deleted while filtering.
    private fun acceptFreshFile(remainedTimeSeconds: Int, dir: File?, fileName: String): Boolean {
        // Letters and underscores cannot match digits, so group 2 holds the full digit run.
        val matcher: Matcher = Pattern.compile("^([a-z]|_)+(\\d+).json").matcher(fileName)
        if (matcher.find()) {
            // A digit run too large for Int gives null, and the file is then deleted.
            val timestamp: Int? = matcher.group(2)?.toIntOrNull()
            if (timestamp != null) {
                // Example: now is 1000 s and the window is 300, so only timestamps above 700 pass;
                // cfg_800.json is kept and cfg_650.json is deleted.
                val accept: Boolean = timestamp > (System.currentTimeMillis() / 1000) - remainedTimeSeconds
                // Deletion looks the name up in the service folder; the dir argument is not used.
                if (!accept) deleteFile(fileName)
                return accept
            }
            deleteFile(fileName)
        }
        // Names that do not match the pattern are rejected but left on disk.
        return false
    }

    private fun acceptFreshPrefixedFile(prefix: String, remainedTimeSeconds: Int, dir: File?, fileName: String): Boolean {
        // Same freshness rule, but the timestamp must directly follow the given prefix.
        val matcher: Matcher = Pattern.compile("^$prefix(\\d+).json").matcher(fileName)
        if (matcher.find()) {
            val timestamp: Int? = matcher.group(1)?.toIntOrNull()
            if (timestamp != null) {
                val accept: Boolean = timestamp > (System.currentTimeMillis() / 1000) - remainedTimeSeconds
                if (!accept) deleteFile(fileName)
                return accept
            }
            deleteFile(fileName)
        }
        return false
    }

    @JvmStatic
    fun deleteFile(fileName: String): Boolean = runCatching {
        // Missing files or directories give false.
        findFile(fileName)?.delete() ?: false
    }.getOrDefault(false)

    @JvmStatic
    @Throws(IOException::class)
    fun readText(file: File): String? {
        // Returns null for missing, non-regular or unreadable files.
        if (file.exists() && file.isFile && file.canRead()) {
            val sb: StringBuilder = StringBuilder()
            BufferedReader(FileReader(file)).use { reader ->
                var str: String? = reader.readLine()
                // Lines are joined with newlines and no trailing newline is added, so an empty
                // file yields an empty string.
                if (str != null) {
                    sb.append(str)
                }
                while (true) {
                    str = reader.readLine() ?: break
                    sb.append("\n")
                    sb.append(str)
                }
            }
            return sb.toString()
        }
        return null
    }
}
