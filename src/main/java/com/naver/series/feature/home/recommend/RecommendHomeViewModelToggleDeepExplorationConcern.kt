/*
 * Asks the concern use case to flip a card's concern state and records the outcome per contentsNo
 * in _expandedStates. On success the new state is stored and any returned text is passed to
 * _messageEvent.h. API error 3005 on an attempt to turn concern on is stored as concerned. Other
 * API errors are only logged, and non-API failures emit Unit on _sessionEvent.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.domain.concern.UpdateConcernWithPushUseCase
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * 심층 탐색 카드의 관심 버튼 토글을 처리하는 RecommendHomeViewModel 확장 함수
 */
internal suspend fun RecommendHomeViewModel.toggleDeepExplorationConcern(contentsNo: Int, isConcerned: Boolean) {
    // The caller passes the current state and the request asks for its opposite, so
    // isConcerned=true sends false.
    val intendedConcern = !isConcerned
    fun logException(e: Throwable) =
        Timber.e(e)

    when (val result = updateConcernWithPushUseCase.invoke(UpdateConcernWithPushUseCase.Parameters(contentsNo, intendedConcern))) {
        is DataResult.Success -> {
            // Adding a pair replaces any earlier entry for the same contentsNo, so only the latest
            // outcome per card is kept.
            _expandedStates.update { it + (contentsNo to intendedConcern) }
            result.data?.let { _messageEvent.h(it) }
        }
        is DataResult.Error -> {
            val exception = result.exception

            when (exception) {
                is SeriesApiException -> {
                    // takeIf yields null unless the API error code is 3005, so
                    // exceedAlertLimitError stays null for every other code.
                    val exceedAlertLimitError = exception.takeIf {
                        it.apiError?.code == 3005
                    }?.apiError

                    // 알림 ON 시도 시 MAX OVER(3005)인 경우 관심 등록 상태로 반영하고 서버 메시지를 노출
                    if (exceedAlertLimitError != null && intendedConcern) {
                        _expandedStates.update { it + (contentsNo to true) }
                        // A blank server message shows nothing, but the concerned state has
                        // already been stored.
                        val message = exceedAlertLimitError.message.takeIf { it.isNotBlank() }
                        if (message != null) _messageEvent.h(message)
                    } else {
                        // This branch covers 3005 while turning concern off and every other API
                        // code, and it leaves the stored state unchanged.
                        logException(exception)
                    }
                }
                else -> {
                    // Non-API errors (e.g. network failures)
                    Timber.w(exception, "관심 토글 네트워크 오류. contentsNo=$contentsNo")
                    _sessionEvent.h(Unit)
                }
            }
        }
    }
}
