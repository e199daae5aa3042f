/*
 * Dagger module that adds MultiPurchaseRefundViewModel to the multibound ViewModel map, keyed by
 * its class, through a @Binds method.
 */
package com.naver.series.my.refund

import androidx.lifecycle.ViewModel
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [])
abstract class MultiPurchaseRefundModule {

    @ViewModelKey(MultiPurchaseRefundViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindMultiPurchaseRefundViewModel(viewModel: MultiPurchaseRefundViewModel): ViewModel
}
