/*
 * Places DownloadListViewModel into the multibound ViewModel map under its own class, using
 * ViewModelKey.
 */
package com.naver.series.download.list

import androidx.lifecycle.ViewModel
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DownloadListModule {
    /**
     * Dagger builds the bound instance through DownloadListViewModel's injectable constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DownloadListViewModel::class)
    internal abstract fun bindDownloadListViewModel(viewModel: DownloadListViewModel): ViewModel
}
