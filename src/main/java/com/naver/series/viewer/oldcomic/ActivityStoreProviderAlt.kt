/*
 * Returns the given activity's ViewModel store whenever invoked, so callers can obtain it lazily
 * as a function.
 */
package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderAlt(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
