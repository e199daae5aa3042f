/*
 * Dagger module for the locker area: it adds three view models to the multibound ViewModel map,
 * each keyed by its own class, and has dagger-android generate an injector subcomponent for each
 * of three fragments.
 */
package com.naver.series.locker

import androidx.lifecycle.ViewModel

import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.locker.favorite.FavoriteContentsFragment
import com.naver.series.locker.favorite.FavoriteViewModel
import com.naver.series.purchase.PurchaseFragment
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.viewer.starter.ViewerStarterFragment
import com.naver.series.viewer.starter.ViewerStarterViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LockerModule {

    @Binds
    @IntoMap
    @ViewModelKey(FavoriteViewModel::class)
    internal abstract fun bindFavoriteViewModel(viewModel: FavoriteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurchaseViewModel::class)
    internal abstract fun bindPurchaseViewModel(viewModel: PurchaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ViewerStarterViewModel::class)
    internal abstract fun bindViewerStarterViewModel(viewModel: ViewerStarterViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeFavoriteContentsFragment(): FavoriteContentsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributePurchaseFragment(): PurchaseFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeViewerStartFragment(): ViewerStarterFragment
}
