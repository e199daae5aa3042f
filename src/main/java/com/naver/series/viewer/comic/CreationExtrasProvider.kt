/*
 * Provides ViewModel creation extras from an optional override. It falls back to the activity's
 * default extras.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val override: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An override of null, or a null result from calling it, both give the activity default.
        return override?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
