/*
 * Dagger module that lets Android injection build four fragments, each through its own generated
 * subcomponent with fragment scope. It also puts six view models into one multibound map, keyed by
 * the class named in each ViewModelKey. A consumer of the map can then create any of these view
 * models from its class without knowing its constructor dependencies.
 */
package com.naver.series.recommend

import androidx.lifecycle.ViewModel

import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.footer.FooterViewModel
import com.naver.series.purchase.PurchaseFragment
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendViewModel
import com.naver.series.viewer.starter.ViewerStarterFragment
import com.naver.series.viewer.starter.ViewerStarterViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class RecommendHomeModule {
    /**
     * ContributesAndroidInjector makes Dagger generate a subcomponent for this fragment type, and
     * FragmentScoped lets scoped bindings live as long as one injected fragment instance.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeViewerStartFragment(): ViewerStarterFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributePurchaseFragment(): PurchaseFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeEventPushPromotionFragment(): EventPushPromotionFragment

    /**
     * The empty parentheses have the same effect as the bare annotation on the other methods.
     */
    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeEventPushDialogFragment(): EventPushFragment

    /**
     * Binds reuses the view model's own injectable constructor as the map value, with no provider
     * body; a second entry with the same key in this map fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FirstUserRecommendViewModel::class)
    internal abstract fun bindFirstUserRecommendViewModel(viewModel: FirstUserRecommendViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecommendHomeViewModel::class)
    internal abstract fun bindRecommendHomeViewModel(viewModel: RecommendHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ViewerStarterViewModel::class)
    internal abstract fun bindViewerStarterViewModel(viewModel: ViewerStarterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchaseViewModel::class)
    internal abstract fun bindPurchaseViewModel(viewModel: PurchaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FooterViewModel::class)
    internal abstract fun bindFooterViewModel(viewModel: FooterViewModel): ViewModel
    
    @Binds
    @IntoMap
    @ViewModelKey(HomePromotionViewModel::class)
    internal abstract fun bindHomePromotionViewModel(viewModel: HomePromotionViewModel): ViewModel
}
