/*
 * Returns ViewModel creation extras from an optional factory, or from the wrapped activity's
 * default extras when the factory yields none.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasHolder(
    private val factory: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null factory and a factory returning null both fall through to the activity default.
        factory?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }
}
