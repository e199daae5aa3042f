package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Caller-supplied creation extras take priority over the activity defaults.
 */
private class CreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The function's return type is non-null, so the defaults apply only when no function was
        // given.
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
