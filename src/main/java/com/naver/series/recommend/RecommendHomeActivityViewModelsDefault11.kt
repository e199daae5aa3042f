/*
 * Works like the other default factory provider: each call returns the activity's
 * defaultViewModelProviderFactory without caching it here.
 */
package com.naver.series.recommend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RecommendHomeActivityViewModelsDefault11(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
