/*
 * Loads the benefit list through the use case and exposes it as a state flow that reloads on
 * refresh. Each trigger emission restarts the load, wrapping values in Success and failures in
 * Error, and the state stays null until the first result.
 */
package com.naver.series.benefit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.domain.benefit.BenefitListUseCase
import com.naver.series.domain.model.benefit.BenefitList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BenefitListViewModel @Inject constructor(
  private val benefitListUseCase: BenefitListUseCase,
) : ViewModel() {

  var selectedKey: String? = null

  /**
   * A replay of one plus the initial emit means the eager collector below starts the first load as
   * soon as the view model is created.
   */
  private val trigger: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

  fun refresh() {
    trigger.tryEmit(Unit)
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  val state: StateFlow<DataResult<BenefitList>?> = trigger
    .flatMapLatest {
      benefitListUseCase(Unit)
        .map<BenefitList, DataResult<BenefitList>> { DataResult.Success(it) }
        .catch { e -> emit(DataResult.Error(Exception(e))) }
    }
    .distinctUntilChanged()
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
