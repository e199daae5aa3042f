/*
 * Dagger module that creates a fragment-scoped injector for DailyFreeParticipationListFragment and
 * adds DailyFreeParticipationListViewModel to the multibound ViewModel map.
 */
package com.naver.series.my.dailyfree

import androidx.lifecycle.ViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module(includes = [])
abstract class DailyFreeParticipationListModule {
    /**
     * 매일무료 참여 리스트
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeDailyFreeParticipationListFragment(): DailyFreeParticipationListFragment

    /**
     * Binds the injected view model into the map, keyed by its own class, so it can be looked up
     * by that class.
     */
    @ViewModelKey(DailyFreeParticipationListViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDailyFreeParticipationListViewModel(viewModel: DailyFreeParticipationListViewModel): ViewModel


}
