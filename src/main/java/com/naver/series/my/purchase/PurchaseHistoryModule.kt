/*
 * Dagger module for the purchase history screens. It creates fragment-scoped injectors for the
 * history fragment and the volumes fragment, and adds the view model of each to the multibound
 * ViewModel map under its class.
 */
package com.naver.series.my.purchase

import androidx.lifecycle.ViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PurchaseHistoryModule {

    /**
     * The generated subcomponent is fragment-scoped, so objects with that scope are shared within
     * a single fragment instance.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = [])
    abstract fun contributePurchaseHistoryFragment(): PurchaseHistoryFragment

    @FragmentScoped
    @ContributesAndroidInjector(modules = [])
    abstract fun contributePurchaseHistoryVolumesFragment(): PurchaseHistoryVolumesFragment

    @ViewModelKey(PurchaseHistoryViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPurchaseHistoryViewModel(viewModel: PurchaseHistoryViewModel): ViewModel

    @ViewModelKey(PurchaseHistoryVolumesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPurchaseHistoryVolumesViewModel(viewModel: PurchaseHistoryVolumesViewModel): ViewModel

}
