/*
 * Gives the activity's default ViewModelProvider.Factory each time it is invoked, for view model
 * creation.
 */
package com.naver.series.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RewardActivityViewModelFactory4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
