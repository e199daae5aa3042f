/*
 * Creates a picker builder over Any? items, applies the init block, builds the dialog and shows it
 * before returning it.
 */
@file:JvmName("SinglePickerDialogBuilderKt")

package com.naver.series.core.ui.dialog

import android.app.Dialog
import android.content.Context
import com.naver.series.extension.android.ui.showDialogSafely

fun createSinglePickerDialog(context: Context, init: SinglePickerDialogBuilder<Any?>.() -> Unit): Dialog =
    SinglePickerDialogBuilder<Any?>(
        context = context
    ).also(init).createDialog().also {
        it.showDialogSafely()
    }
