/*
 * Dagger module that adds FreeSerialViewModel to the multibound map of view models, keyed by its
 * own class.
 */
package com.naver.series.home.freeserial

import androidx.lifecycle.ViewModel

import com.naver.series.di.ViewModelKey

import dagger.Binds
import dagger.multibindings.IntoMap

@dagger.Module
abstract class FreeSerialModule {

  @Binds
  @IntoMap
  @ViewModelKey(FreeSerialViewModel::class)
  internal abstract fun bindFreeSerialViewModel(viewModel: FreeSerialViewModel): ViewModel

}
