/*
 * Yields creation extras from the optional override when it gives a non-null value, and otherwise
 * the activity's default extras.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val override: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = override?.invoke() ?: activity.defaultViewModelCreationExtras
}
