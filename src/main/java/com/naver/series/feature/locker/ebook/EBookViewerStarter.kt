/*
 * Opens the ebook viewer for a content number. Failures pass back an optional message, and
 * completion defaults to doing nothing.
 */
package com.naver.series.feature.locker.ebook

import android.content.Context

interface EBookViewerStarter {
    fun open(
        context: Context,
        contentNo: Int,
        isPreview: Boolean = false,
        clearTask: Boolean = false,
        failCallback: (String?) -> Unit,
        completeCallback: () -> Unit = {}
    )

    companion object
}
