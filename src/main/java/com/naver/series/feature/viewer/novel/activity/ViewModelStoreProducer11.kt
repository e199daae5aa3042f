/*
 * Hands back the activity's ViewModelStore, looked up on each call so no store is held here.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer11(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
      return activity.viewModelStore
    }
}
