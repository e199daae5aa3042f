/*
 * Returns the activity's default ViewModel provider factory. It reads the factory again each time
 * it is invoked.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
