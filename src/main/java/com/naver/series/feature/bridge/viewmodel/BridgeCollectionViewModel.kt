/*
 * Builds the paged bridge screen state from arguments, a sorting choice and an initial page key,
 * all kept in a SavedStateHandle. The arguments, the sorting value and a refresh counter are
 * combined into use-case parameters. Each new parameter set replaces the previous use-case
 * subscription, whose output becomes a Loaded or Error state, starting from Loading. pagingData
 * follows the pager of the latest Loaded state. Nothing loads until setArguments stores arguments
 * other than Unknown.
 */
package com.naver.series.feature.bridge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.naver.series.domain.bridge.ListenBridgeDataUseCase
import com.naver.series.feature.bridge.BridgeArguments
import com.naver.series.feature.bridge.BridgeSortingOption
import com.naver.series.feature.bridge.uistate.BridgeUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
public class BridgeCollectionViewModel @Inject constructor(
  private val listenBridgeDataUseCase: ListenBridgeDataUseCase,
  private val stateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Unknown is the default before setArguments runs. Filtering it out keeps combine from emitting
   * until real arguments exist.
   */
  public val validArguments: Flow<BridgeArguments> = stateHandle.getStateFlow<BridgeArguments>(
    KEY_ARGUMENTS, BridgeArguments.Unknown
  ).filterNot { it == BridgeArguments.Unknown }

  public val sortingState: StateFlow<String> = stateHandle.getStateFlow(KEY_SORTING, "")

  private val refreshCounter = MutableStateFlow(0L)
  /**
   * The counter and sorting values are ignored here. Their changes only make combine emit again,
   * so refresh() or setSorting yields a fresh parameter object with unchanged arguments.
   * initialKey is read, not observed, so a new key takes effect only on the next emission.
   */
  private val parameters = combine(refreshCounter, validArguments, sortingState) { _, arguments, _ ->
    val initialKey: Int? = stateHandle.get<Int?>(KEY_INITIAL_KEY)
    when (arguments) {
      is BridgeArguments.CurationBridgeArguments -> {
        ListenBridgeDataUseCase.Parameters.CurationBridgeParameters(
          serviceType = arguments.serviceType,
          pageSize = BRIDGE_PAGE_SIZE,
          initialKey = initialKey,
        )
      }

      is BridgeArguments.NonSerialBridgeArguments -> {
        ListenBridgeDataUseCase.Parameters.NonSerialBridgeParameters(
          serviceType = arguments.serviceType,
          pageSize = BRIDGE_PAGE_SIZE,
          initialKey = initialKey,
        )
      }

      is BridgeArguments.UriBridgeArguments -> {
        ListenBridgeDataUseCase.Parameters.UriBridgeParameters(
          path = arguments.path,
          keyValueArgs = arguments.queryParams,
          pageSize = BRIDGE_PAGE_SIZE,
          initialKey = initialKey,
        )
      }

      is BridgeArguments.UserToItemBridgeArguments -> {
        ListenBridgeDataUseCase.Parameters.UserToItemBridgeParameters(
          serviceType = arguments.serviceType,
          pageSize = BRIDGE_PAGE_SIZE,
          initialKey = initialKey,
        )
      }

      is BridgeArguments.ItemToItemBridgeArguments -> {
        ListenBridgeDataUseCase.Parameters.ItemToItemBridgeParameters(
          contentsNo = arguments.contentsNo,
          pageSize = BRIDGE_PAGE_SIZE,
          initialKey = initialKey,
        )
      }

      // validArguments already drops Unknown, so this branch is not reached through that flow. It
      // exists because the when must cover every case.
      BridgeArguments.Unknown -> throw IllegalArgumentException()
    }
  }

  /**
   * transformLatest cancels the running use-case collection whenever new parameters arrive. catch
   * turns a failure into Error, which ends that stream until the next parameters. Lazily starts on
   * the first subscriber and then keeps running in viewModelScope.
   */
  internal val uiState: StateFlow<BridgeUiState> = parameters.transformLatest { parameters ->
    emitAll(
      @Suppress("CheckResult")
      listenBridgeDataUseCase(parameters).map { pagerParams ->
        BridgeUiState.Loaded(
          topFixContentsList = pagerParams.bridgeData.topFixContentsList,
          headerTitle = pagerParams.bridgeData.headerTitle,
          headerDescription = pagerParams.bridgeData.headerDescription,
          title = pagerParams.bridgeData.title,
          agreeAdultAppointed = pagerParams.agreeAdultAppointed,
          pager = pagerParams.pager,
        )
      }.catch { cause ->
        emit(BridgeUiState.Error(cause))
      }
    )
  }.stateIn(viewModelScope, SharingStarted.Lazily, BridgeUiState.Loading)

  /**
   * Each new Loaded state switches collection to its own pager flow. cachedIn keeps the loaded
   * pages in viewModelScope, so a new collector does not restart paging.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  public val pagingData = uiState.filterIsInstance<BridgeUiState.Loaded>()
    .transformLatest { emitAll(it.pager.flow) }
    .cachedIn(viewModelScope)

  public fun refresh() {
    viewModelScope.launch {
      // StateFlow ignores a value equal to the current one, so the counter must change, for
      // example from 0 to 1, for combine to emit.
      refreshCounter.emit(refreshCounter.value + 1)
    }
  }

  public fun setInitialKey(initialKey: Int) {
    // The key is read only when the parameters are rebuilt.
    stateHandle[KEY_INITIAL_KEY] = initialKey
  }

  public fun setArguments(args: BridgeArguments) {
    stateHandle[KEY_ARGUMENTS] = args
  }

  public fun setSorting(sortingOption: BridgeSortingOption) {
    // The option is stored by its enum name, a String, matching the String type of sortingState.
    stateHandle[KEY_SORTING] = (sortingOption.name)
  }

  private companion object {
    /**
     * The amount of items that is requested in a single page.
     */
    const val BRIDGE_PAGE_SIZE = 30

    const val KEY_INITIAL_KEY = "initialKey"
    const val KEY_SORTING = "sorting"
    const val KEY_ARGUMENTS = "arguments"
  }
}
