/*
 * Supplies ViewModel creation extras. It uses a caller-given source first and falls back to the
 * activity's default extras.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val defaultExtras: (() -> CreationExtras?)?,
    private val wrappedActivity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If the source is absent, or it returns null, the activity default is used instead.
        defaultExtras?.invoke()?.let { return it }
        return wrappedActivity.defaultViewModelCreationExtras
    }
}
