/*
 * Returns the activity's view model store, fetched on every call rather than held from the moment
 * of construction.
 */
package com.naver.series.cookie.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderCopy(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
