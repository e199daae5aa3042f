/*
 * Gives the activity's default ViewModelProvider.Factory, read from the activity on each call and
 * not cached.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderC(val activity: ComponentActivity): () -> ViewModelProvider.Factory? {
    override fun invoke(): ViewModelProvider.Factory? {
        return activity.defaultViewModelProviderFactory
    }
}
