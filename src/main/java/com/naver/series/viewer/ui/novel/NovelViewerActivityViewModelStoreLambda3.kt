/*
 * Hands back the activity's ViewModelStore, looked up on the activity at each invocation.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelViewerActivityViewModelStoreLambda3(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
