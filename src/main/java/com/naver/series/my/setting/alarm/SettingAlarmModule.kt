/*
 * Dagger module that binds SettingAlarmViewModel into the ViewModel map under its class key for
 * map-based injection.
 */
package com.naver.series.my.setting.alarm

import androidx.lifecycle.ViewModel
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SettingAlarmModule {

    @Binds
    @IntoMap
    @ViewModelKey(SettingAlarmViewModel::class)
    abstract fun bindSettingAlarmViewModel(viewModel: SettingAlarmViewModel): ViewModel

}
