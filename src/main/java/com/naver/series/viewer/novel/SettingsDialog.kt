/*
 * Declares a themed Android dialog that holds a CompositeDisposable handed in by whoever creates
 * it.
 */
package com.naver.series.viewer.novel

import android.app.Dialog
import android.content.Context

import io.reactivex.disposables.CompositeDisposable

class SettingsDialog(
    context: Context,
    themeResId: Int,
    val compositeDisposable: CompositeDisposable
) : Dialog(context, themeResId)
