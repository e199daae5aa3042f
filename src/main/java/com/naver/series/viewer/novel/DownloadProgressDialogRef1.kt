/*
 * Wraps the activity's downloadProgressDialog in a bound, mutable property reference, so reads and
 * writes pass straight to that property while the name, owner and getter signature describe it to
 * reflection.
 */
package com.naver.series.viewer.novel

import android.app.Dialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DownloadProgressDialogRef1(private val activity: NovelViewerActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = activity.downloadProgressDialog

    override fun getName(): String = "downloadProgressDialog"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(NovelViewerActivity::class.java)

    override fun getSignature(): String = "getDownloadProgressDialog()Landroid/app/Dialog;"

    /**
     * Null is accepted; any value that is not a Dialog fails the cast with ClassCastException.
     */
    override fun set(value: Any?) { activity.downloadProgressDialog = value as Dialog? }
}
