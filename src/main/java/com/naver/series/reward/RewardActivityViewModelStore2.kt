/*
 * Returns the activity's ViewModelStore on each call, where its view models are kept.
 */
package com.naver.series.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RewardActivityViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
