/*
 * Makes DiViewModelFactory the ViewModelProvider.Factory that any injected class receives.
 */
package com.naver.series.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(
        factory: DiViewModelFactory
    ): ViewModelProvider.Factory
}
