/*
 * Dagger module that only puts DetailMultiPurchaseInfoViewModel into the multibound ViewModel map,
 * using its class as the key.
 */
package com.naver.series.my.purchase.detail

import androidx.lifecycle.ViewModel
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DetailMultiPurchaseInfoModule {

    @ViewModelKey(DetailMultiPurchaseInfoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindMultiPurchaseRefundViewModel(viewModel: DetailMultiPurchaseInfoViewModel): ViewModel
}
