/*
 * Returns the activity's ViewModelStore, reading it again on every call.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreHolder(private val store: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = store.viewModelStore
}
