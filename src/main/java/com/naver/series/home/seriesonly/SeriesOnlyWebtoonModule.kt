/*
 * Registers SeriesOnlyWebtoonViewModel in the multibound ViewModel map, keyed by its class, so a
 * factory reading that map can build it.
 */
package com.naver.series.home.seriesonly

import androidx.lifecycle.ViewModel

import com.naver.series.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SeriesOnlyWebtoonModule {

    @Binds
    @IntoMap
    @ViewModelKey(SeriesOnlyWebtoonViewModel::class)
    internal abstract fun bindSeriesOnlyWebtoonViewModel(viewModel: SeriesOnlyWebtoonViewModel): ViewModel
}
