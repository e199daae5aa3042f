/*
 * Hands out the activity's default ViewModel provider factory, read from the activity on each
 * call.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val wrapper: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = wrapper.defaultViewModelProviderFactory
}
