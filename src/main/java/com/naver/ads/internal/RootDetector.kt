package com.naver.ads.internal

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Looks for the usual signs of a rooted device: test-keys builds and an "su" binary on the path.
 */
internal class RootDetector(private val context: Context) {

    fun isRooted(): Boolean = Build.TAGS?.contains("test-keys") == true || hasSuBinary()

    private fun hasSuBinary(): Boolean {
        val paths = System.getenv("PATH")?.split(File.pathSeparator).orEmpty() + SU_PLACES
        return paths.any { runCatching { File(it, "su").exists() }.getOrDefault(false) }
    }

    private companion object {
        val SU_PLACES = listOf("/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/")
    }
}
