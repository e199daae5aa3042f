/*
 * Dagger module that generates a fragment-scoped Android injector for RewardFortuneCookiePopup and
 * contributes three view models to the ViewModel multibinding map, keyed by class. A map-backed
 * factory can then create any of them by type.
 */
package com.naver.series.viewer.event

import androidx.lifecycle.ViewModel

import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.my.notification.viewmodel.SavedNotificationViewModel
import com.naver.series.my.setting.alarm.SettingAlarmViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class SavedNotificationModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeRewardFortuneCookiePopup(): RewardFortuneCookiePopup

    /**
     * Each binding adds one map entry under its class key, and a duplicate key in the same
     * component fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SavedNotificationViewModel::class)
    internal abstract fun bindSavedNotificationViewModel(viewModel: SavedNotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingAlarmViewModel::class)
    internal abstract fun bindSettingViewModel(viewModel: SettingAlarmViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RewardFortuneViewModel::class)
    internal abstract fun bindRewardFortuneViewModel(viewModel: RewardFortuneViewModel): ViewModel
}
