/*
 * Returns the activity's ViewModelStore on each invoke, so ViewModels resolved through it are
 * scoped to that activity.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelViewerStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
