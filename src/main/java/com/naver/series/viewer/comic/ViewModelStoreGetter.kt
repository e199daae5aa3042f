/*
 * Returns the activity's ViewModelStore, reading it from the activity each time it is invoked.
 */
package com.naver.series.viewer.comic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val actualInstance: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = actualInstance.viewModelStore
}
