/*
 * Wraps the given activity's downloadProgressDialog as a mutable reference, forwarding each read
 * and write to that activity.
 */
package com.naver.series.viewer.novel

import android.app.Dialog
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to [NovelViewerActivity.downloadProgressDialog].
 */
private class DownloadProgressDialogReference3(activity: NovelViewerActivity) :
    MutablePropertyReference0Impl(activity, NovelViewerActivity::class.java, "downloadProgressDialog", "getDownloadProgressDialog()Landroid/app/Dialog;", 0) {
    override fun get(): Any? = (receiver as NovelViewerActivity).downloadProgressDialog

    /**
     * Accepts null to clear the field; a non-Dialog object fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as NovelViewerActivity).downloadProgressDialog = value as Dialog?
    }
}
