/*
 * Supplies CreationExtras for ViewModel creation, preferring an optional producer given by the
 * caller.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtractCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras.
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
