/*
 * Returns the given provider's creation extras when the provider exists and yields non-null.
 * Otherwise it returns the activity's default view model creation extras as the fallback.
 */
package com.naver.series.cookie.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderCopy(
    private val provider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val result = provider?.let { it() }
        if (result != null) return result
        return activity.defaultViewModelCreationExtras
    }
}
