/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each call rather than
 * captured when this object is made.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NovelViewerActivityViewModelFactoryLambda(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
