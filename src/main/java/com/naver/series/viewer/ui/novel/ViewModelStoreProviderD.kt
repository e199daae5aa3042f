/*
 * Returns the activity's ViewModelStore, fetched from the activity at each call rather than
 * stored.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderD(val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
