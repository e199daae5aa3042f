/*
 * Supplies ViewModel creation extras on demand: the given supplier's result when one exists,
 * otherwise the activity's default creation extras.
 */
package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
