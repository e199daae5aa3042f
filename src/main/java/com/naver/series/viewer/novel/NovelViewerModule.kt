/*
 * Dagger module for the novel viewer that puts five view models into a multibound map keyed by
 * their class and generates subcomponent injectors for six fragment and popup types. Each @Binds
 * method only exposes an injectable class as ViewModel, so code that injects the ViewModel map can
 * create each one by its key.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.ViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.end.ConcernSuggestionPopup
import com.naver.series.end.ConcernSuggestionViewModel
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.viewer.ContinuousPurchaseFragment
import com.naver.series.viewer.ViewerDownloadViewModel
import com.naver.series.viewer.ViewerEndPromotionDialogFragment
import com.naver.series.viewer.ViewerEndRecommendDialogFragment
import com.naver.series.viewer.ViewerViewModel
import com.naver.series.viewer.event.RewardFortuneCookiePopup
import com.naver.series.viewer.event.RewardFortuneViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NovelViewerModule {

    @ViewModelKey(ViewerViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindViewerViewModel(viewModel: ViewerViewModel): ViewModel

    @ViewModelKey(PurchaseViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPurchaseViewModel(viewModel: PurchaseViewModel): ViewModel

    @ViewModelKey(RewardFortuneViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindRewardFortuneViewModel(viewModel: RewardFortuneViewModel): ViewModel

    @ViewModelKey(ViewerDownloadViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindViewerDownloadViewModel(viewModel: ViewerDownloadViewModel): ViewModel

    @ViewModelKey(ConcernSuggestionViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindConcernSuggestionPopupViewModel(viewModel: ConcernSuggestionViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeNovelViewerSettingsFragment(): NovelViewerSettingsFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeContinuousPurchaseFragment(): ContinuousPurchaseFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeViewerEndRecommendDialogFragment(): ViewerEndRecommendDialogFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeViewerEndPromotionDialogFragment(): ViewerEndPromotionDialogFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeRewardFortuneCookiePopup(): RewardFortuneCookiePopup

    /**
     * Dagger keys this injector by its return type, ConcernSuggestionPopup, so the method name
     * does not affect injection.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeFavoriteAlarmPopup(): ConcernSuggestionPopup
}
