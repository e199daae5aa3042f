package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the given extras, or the activity's defaults when there are none. */
internal class CreationExtrasProviderAlt(
    private val primary: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * A null primary, or primary returning null, falls back to activity defaults.
     */
    override fun invoke(): CreationExtras = primary?.invoke() ?: activity.defaultViewModelCreationExtras
}
