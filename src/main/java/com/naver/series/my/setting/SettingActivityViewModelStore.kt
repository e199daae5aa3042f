/*
 * Returns the activity's ViewModelStore each time it is invoked, rather than capturing it at
 * construction.
 */
package com.naver.series.my.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingActivityViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
