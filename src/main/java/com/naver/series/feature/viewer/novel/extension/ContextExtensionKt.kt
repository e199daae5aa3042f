/*
 * Builds a file reference under the app-private novel_viewer_update directory, which getDir
 * creates if needed.
 */
package com.naver.series.feature.viewer.novel.extension

import android.content.Context

import java.io.File

fun Context.getUpdateFile(fileName: String): File {
    return File(
        getDir("novel_viewer_update", Context.MODE_PRIVATE),
        fileName
    )
}
