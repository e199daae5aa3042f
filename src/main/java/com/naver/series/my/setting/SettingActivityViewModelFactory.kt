/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, rather than
 * capturing it at construction.
 */
package com.naver.series.my.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SettingActivityViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
