/*
 * Registers the benefit list screen with Dagger: a fragment-scoped Android injector for
 * BenefitListFragment, and a binding that puts BenefitListViewModel into the ViewModel map under
 * its own class key.
 */
package com.naver.series.benefitlist

import androidx.lifecycle.ViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class BenefitListModule {

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeBenefitListFragment(): BenefitListFragment

    @ViewModelKey(BenefitListViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindBenefitListViewModel(viewModel: BenefitListViewModel): ViewModel
}
