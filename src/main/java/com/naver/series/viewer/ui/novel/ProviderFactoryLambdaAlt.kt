/*
 * Returns the activity's default view model factory, read on every invocation rather than stored.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ProviderFactoryLambdaAlt(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
