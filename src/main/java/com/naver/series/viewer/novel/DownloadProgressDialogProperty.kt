/*
 * Returns a mutable reference to the activity's download progress dialog property.
 */
package com.naver.series.viewer.novel

import android.app.Dialog
import kotlin.reflect.KMutableProperty0

private fun NovelViewerActivity.downloadProgressDialogProperty(): KMutableProperty0<Dialog?> {
    return this::downloadProgressDialog
}
