/*
 * Hands out the activity's default ViewModel factory, reading it on each call rather than at
 * construction.
 */
package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultFactoryGetter(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
