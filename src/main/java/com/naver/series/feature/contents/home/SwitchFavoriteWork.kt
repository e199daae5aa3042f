/*
 * Sends a favorite on or off request through the view model's concern use case, then on success
 * updates the alarm setting and UI state, and otherwise reports the error.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

internal suspend fun switchFavoriteWork(favorite: Boolean, model: ContentsHomeViewModel) {
	// Enabling takes a single contents number, while disabling takes a list that here holds only
	// the current one.
	val result = if (favorite) {
		model.updateConcernUseCase.executeSafely(UpdateConcernUseCase.Parameters.Enable(model.contentsNo))
	} else {
		model.updateConcernUseCase.executeSafely(UpdateConcernUseCase.Parameters.Disable(listOf(model.contentsNo)))
	}
	if (result.isSuccess) {
		model.switchAlarmSetting(favorite)
		model.uiStateWrapper.update {
			it.copy(
					concernMessage = result.requireData(),
					concernUpdateFrom = ContentsHomeUiState.ConcernUpdateFrom.USER,
					isFavorite = favorite,
					pushMessage = null,
					push = ContentsHomeUiState.PushUpdateFrom.CONTENTS_API
			)
		}
	} else {
		// If the failed result carries no exception, nothing is shown and the UI state stays
		// unchanged.
		result.exceptionOrNull()?.let { model.showError(it) }
	}
}
