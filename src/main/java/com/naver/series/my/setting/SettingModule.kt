/*
 * Dagger module that puts SettingViewModel into the multibound ViewModel map under its class key.
 */
package com.naver.series.my.setting

import androidx.lifecycle.ViewModel
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [])
abstract class SettingModule {

    @ViewModelKey(SettingViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSettingViewModel(viewModel: SettingViewModel): ViewModel
}
