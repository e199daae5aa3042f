/*
 * Supplies the activity's view-model store as a no-argument function, reading the property each
 * time it runs.
 */
package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderLazy(private val activity: ComponentActivity) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
