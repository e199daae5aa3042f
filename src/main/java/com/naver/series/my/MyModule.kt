/*
 * Registers MyViewModel in the Dagger ViewModel map under its class key, so a map-based factory
 * can create it.
 */
package com.naver.series.my

import androidx.lifecycle.ViewModel

import com.naver.series.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MyModule {
    @Binds
    @IntoMap
    @ViewModelKey(MyViewModel::class)
    internal abstract fun bindMyViewModel(viewModel: MyViewModel): ViewModel
}
