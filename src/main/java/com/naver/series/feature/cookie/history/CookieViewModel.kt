/*
 * Keeps a paged list of cookie charge items and the cookie count as state flows for observers.
 * Subclasses supply loadItems, then report pages through appendItems or failures through
 * setErrorState. refresh resets both values and restarts loading.
 */
package com.naver.series.feature.cookie.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.cookie.GetCookieCountUseCase
import com.naver.series.domain.model.cookie.CookieChargeItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

abstract class CookieViewModel(
    private val getCookieCountUseCase: GetCookieCountUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<CookieListUiState>(CookieListUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    private val mutableCookieCount = MutableStateFlow<Int?>(null)
    val cookieCountState = mutableCookieCount.asStateFlow()

    private fun fetchMyCookieCount() {
        viewModelScope.launch {
            try {
                // A null result keeps the previous count, and exceptions are only logged.
                val result = getCookieCountUseCase.executeSafely(null).dataOrNull()
                if (result != null) {
                    mutableCookieCount.value = result
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun getItems() = (mutableUiState.value as? CookieListUiState.Success)?.items ?: listOf()

    abstract fun loadItems()

    protected fun appendItems(
        items: List<CookieChargeItem>,
        hasMore: Boolean,
    ) {
        mutableUiState.update {
            // Pages add onto a Success list, so 20 plus 20 gives 40 items, while Loading or Error
            // starts a fresh list.
            when (it) {
                is CookieListUiState.Success -> CookieListUiState.Success(it.items + items, hasMore)
                CookieListUiState.Error, CookieListUiState.Loading -> CookieListUiState.Success(items, hasMore)
            }
        }
    }

    /**
     * This is zero unless the state is Success.
     */
    protected fun getItemCount() = getItems().size

    protected fun setErrorState() {
        // When a later page fails, the items already shown stay instead of being replaced by
        // Error.
        mutableUiState.update {
            if (it is CookieListUiState.Success) {
                it
            } else {
                CookieListUiState.Error
            }
        }
    }

    fun refresh() {
        fetchMyCookieCount()
        // Resetting to Loading before loadItems makes its first appendItems start a new list.
        mutableUiState.update {
            CookieListUiState.Loading
        }
        loadItems()
    }
}
