/*
 * Returns the activity's own view model store on each call, so view models obtained through it
 * live as long as that store.
 */
package com.naver.series.recommend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RecommendHomeActivityViewModelsDefault10(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
