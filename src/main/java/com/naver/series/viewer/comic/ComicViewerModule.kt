/*
 * Registers with Dagger the viewer screen's injectable fragments and popups and the ViewModels
 * they request. Each ContributesAndroidInjector method makes Dagger generate a subcomponent that
 * can inject that type. Each Binds IntoMap method adds a ViewModel implementation to a map keyed
 * by its class.
 */
package com.naver.series.viewer.comic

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
abstract class ComicViewerModule {

    /**
     * FragmentScoped bindings are created once per injected instance of that fragment; any new
     * injected dialog or popup needs a matching method here.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeComicViewerSettingsFragment(): ComicViewerSettingsFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeContinuousPurchaseFragment(): ContinuousPurchaseFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeFavoriteAlarmPopup(): ConcernSuggestionPopup

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeRewardFortuneCookiePopup(): RewardFortuneCookiePopup

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeViewerEndRecommendDialogFragment(): ViewerEndRecommendDialogFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeViewerEndPromotionDialogFragment(): ViewerEndPromotionDialogFragment

    /**
     * Binds only aliases the parameter type, so each ViewModel must itself be injectable, for
     * example through an Inject constructor. Contributing a second entry with the same key in one
     * component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PurchaseViewModel::class)
    internal abstract fun bindPurchaseViewModel(viewModel: PurchaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ViewerDownloadViewModel::class)
    internal abstract fun bindViewerDownloadViewModel(viewModel: ViewerDownloadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ViewerViewModel::class)
    internal abstract fun bindViewerViewModel(viewModel: ViewerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RewardFortuneViewModel::class)
    internal abstract fun bindRewardFortuneViewModel(viewModel: RewardFortuneViewModel): ViewModel

    /**
     * Both the key and the parameter are ConcernSuggestionViewModel, so that class is what lookups
     * use.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConcernSuggestionViewModel::class)
    internal abstract fun bindConcernSuggestionPopupViewModel(viewModel: ConcernSuggestionViewModel): ViewModel
}
