/*
 * Loads the cookie charge history in pages, choosing the query from two filter flags kept in
 * SavedStateHandle. Each load cancels the previous request and uses the current item count as the
 * offset. It then either appends the returned items with their more-pages flag or sets the error
 * state.
 */
package com.naver.series.feature.cookie.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.cookie.GetCookieChargeListUseCase
import com.naver.series.domain.cookie.GetCookieCountUseCase
import com.naver.series.domain.cookie.GetCookieExpireChargeListUseCase
import com.naver.series.domain.cookie.GetCookieFreeChargeListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CookieChargeHistoryViewModel @Inject constructor(
	private val savedStateHandle: SavedStateHandle,
	getCookieCountUseCase: GetCookieCountUseCase,
	private val getCookieChargeListUseCase: GetCookieChargeListUseCase,
	private val getCookieFreeChargeListUseCase: GetCookieFreeChargeListUseCase,
	private val getCookieExpireChargeListUseCase: GetCookieExpireChargeListUseCase,
) : CookieViewModel(getCookieCountUseCase) {

	companion object

	/**
	 * Starts true only when the screen extra equals "free". A value already saved under the key
	 * takes precedence.
	 */
	val onlyFreeCheck = savedStateHandle.getStateFlow(
		KEY_ONLY_FREE_CHECK,
		savedStateHandle.get<String>("EXTRA_COOKIE_HISTORY_FILTER") == "free"
	)
	val onlyExpireCheck = savedStateHandle.getStateFlow(
		KEY_ONLY_EXPIRE_CHECK,
		savedStateHandle.get<String>("EXTRA_COOKIE_HISTORY_FILTER") == "expiring"
	)

	private var requestJob: Job? = null

	init {
		refresh()
	}

	override fun loadItems() {
		// Cancelling first stops a page for an old filter from being appended after a newer
		// request.
		requestJob?.cancel()
		requestJob = viewModelScope.launch {
			val onlyFree = onlyFreeCheck.value
			val onlyExpire = onlyExpireCheck.value
			// With 20 items already shown, the next page is requested from offset 20.
			val offset = getItemCount()
			val cookieChargeList = try {
				when {
					// Expiring takes priority. With both flags on, the expiring query gets "FREE"
					// as its filter.
					onlyExpire -> {
						getCookieExpireChargeListUseCase(
							GetCookieExpireChargeListUseCase.Parameters(
								offset,
								if (onlyFree) "FREE" else null
							)
						).dataOrNull()
					}

					onlyFree -> getCookieFreeChargeListUseCase(offset).dataOrNull()
					else -> getCookieChargeListUseCase(offset).dataOrNull()
				}
			} catch (e: CancellationException) {
				// Rethrown so that cancelling requestJob still ends the coroutine instead of
				// showing an error.
				throw e
			} catch (e: Exception) {
				// Any other exception leads to the error state, the same as missing data.
				null
			}
			if (cookieChargeList == null) {
				// 오류 발생
				setErrorState()
				return@launch
			}
			appendItems(cookieChargeList.items, cookieChargeList.hasMore)
		}
	}

	fun toggleOnlyExpireCheck() {
		savedStateHandle[KEY_ONLY_EXPIRE_CHECK] = !onlyExpireCheck.value
		refresh()
	}

	fun toggleOnlyFreeCheck() {
		savedStateHandle[KEY_ONLY_FREE_CHECK] = !onlyFreeCheck.value
		refresh()
	}
}

private const val KEY_ONLY_FREE_CHECK = "key_only_free_check"
private const val KEY_ONLY_EXPIRE_CHECK = "key_only_expire_check"
