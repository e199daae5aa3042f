/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for APIs that
 * accept a factory lambda.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ExtractFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
