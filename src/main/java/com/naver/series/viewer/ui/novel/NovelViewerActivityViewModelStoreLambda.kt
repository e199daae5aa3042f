/*
 * Supplies the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelViewerActivityViewModelStoreLambda(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
