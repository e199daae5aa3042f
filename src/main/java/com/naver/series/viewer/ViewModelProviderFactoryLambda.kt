/*
 * Supplies the activity's default view model factory, read again each time the function is
 * invoked.
 */
package com.naver.series.viewer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelProviderFactoryLambda(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
