package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the given extras, or the activity's defaults when there are none. */
internal class CreationExtrasProvider2(
    private val primary: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * Falls back to the activity defaults when primary is null or returns null.
     */
    override fun invoke(): CreationExtras = primary?.invoke() ?: activity.defaultViewModelCreationExtras
}
