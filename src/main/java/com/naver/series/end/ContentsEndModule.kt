/*
 * Dagger module for the contents end screen. Each ContributesAndroidInjector method generates an
 * AndroidInjector subcomponent, so the returned fragment or popup can be member-injected under
 * FragmentScoped. Each Binds IntoMap method adds a concrete ViewModel to a multibound map, keyed
 * by the class given in ViewModelKey. Any binding that injects that map can then look up a
 * ViewModel by its class.
 */
package com.naver.series.end

import androidx.lifecycle.ViewModel
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.footer.FooterViewModel
import com.naver.series.purchase.PurchaseFragment
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.viewer.starter.ViewerStarterFragment
import com.naver.series.viewer.starter.ViewerStarterViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ContentsEndModule {
    /**
     * FragmentScoped bindings inside this generated subcomponent get one instance per injector
     * created for a PurchaseFragment.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributePurchaseFragment(): PurchaseFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeViewerStartFragment(): ViewerStarterFragment

    /**
     * Binds only exposes the parameter as ViewModel; ViewerStarterViewModel itself must still be
     * constructible by Dagger, for example through an Inject constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ViewerStarterViewModel::class)
    internal abstract fun bindViewerStarterViewModel(viewModel: ViewerStarterViewModel): ViewModel

    /**
     * ConcernSuggestionPopup is injected through the same mechanism as the fragments; its
     * ViewModel is mapped just below.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeFavoriteAlarmPopup(): ConcernSuggestionPopup

    @Binds
    @IntoMap
    @ViewModelKey(ConcernSuggestionViewModel::class)
    internal abstract fun bindConcernSuggestionPopupViewModel(viewModel: ConcernSuggestionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchaseViewModel::class)
    internal abstract fun bindPurchaseViewModel(viewModel: PurchaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoServiceVolumesViewModel::class)
    internal abstract fun bindNoServiceVolumesViewModel(viewModel: NoServiceVolumesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FooterViewModel::class)
    internal abstract fun bindFooterViewModel(viewModel: FooterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EndDownloadViewModel::class)
    internal abstract fun bindEndDownloadViewModel(viewModel: EndDownloadViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeEndContentsInfoFragment(): ContentsInfoFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeEndTutorialFragment(): EndTutorialFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun contributeNoneServiceVolumeFragment(): NoneServiceVolumeFragment

    @Binds
    @IntoMap
    @ViewModelKey(AudiblePlayerViewModel::class)
    internal abstract fun bindAudiblePlayerViewModel(viewModel: AudiblePlayerViewModel): ViewModel

    /**
     * Map keys must be unique within a component, so binding a second ViewModel under the same
     * ViewModelKey there fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EndViewModel::class)
    internal abstract fun bindContentsEndViewModel(viewModel: EndViewModel): ViewModel
}
