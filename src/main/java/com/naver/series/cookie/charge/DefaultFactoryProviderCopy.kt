/*
 * Returns the activity's default view model factory, fetched on every call instead of being held
 * from construction.
 */
package com.naver.series.cookie.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProviderCopy(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
