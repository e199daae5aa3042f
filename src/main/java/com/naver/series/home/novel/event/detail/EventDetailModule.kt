/*
 * Dagger module for the event detail screen. It generates an injector for EventDetailPageFragment,
 * registers three ViewModels in the ViewModel map under their class keys, and supplies
 * EventDetailRepository built from SeriesApiService.
 */
package com.naver.series.home.novel.event.detail

import androidx.lifecycle.ViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.footer.FooterViewModel
import com.naver.series.repository.remote.SeriesApiService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class EventDetailModule {
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeEventDetailPageFragment(): EventDetailPageFragment

    @Binds
    @IntoMap
    @ViewModelKey(EventDetailListViewModel::class)
    internal abstract fun bindEventDetailListViewModel(viewModel: EventDetailListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EventDetailViewModel::class)
    internal abstract fun bindEventDetailViewModel(viewModel: EventDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FooterViewModel::class)
    internal abstract fun bindFooterViewModel(viewModel: FooterViewModel) : ViewModel

    @Module
    companion object {
        @Provides
        fun provideEventDetailRepository(
            seriesApiService: SeriesApiService
        ) : EventDetailRepository {
            return EventDetailRepository(seriesApiService)
        }
    }
}
