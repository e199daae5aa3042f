/*
 * Returns the activity's ViewModelStore, fetched from the activity on every call to invoke.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelViewerActivityViewModelStoreLambda2(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
