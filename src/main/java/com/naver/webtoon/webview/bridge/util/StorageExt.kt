/*
 * Return a child directory under a public external-storage directory or under the app cache,
 * creating only that last level when it does not exist yet.
 */
package com.naver.webtoon.webview.bridge.util

import android.content.Context
import android.os.Environment
import java.io.File

fun getPublicStorageDir(type: String, child: String): File {
    @Suppress("DEPRECATION")
    return File(Environment.getExternalStoragePublicDirectory(type), child)
        .also {
            if (!it.exists()) it.mkdir()
        }
}

fun Context.getCacheSubDir(child: String): File {
    return File(cacheDir, child)
        .also {
            if (!it.exists()) it.mkdir()
        }
}
