/*
 * Sends a request to turn concern on or off for one contents item and applies the outcome to the
 * view model. On success the concern flag in the volume UI flow is updated before the new value is
 * emitted as an event; on failure the error is logged and published as a network state.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class UpdateConcernSettingAction(
    private val isEnable: Boolean,
    private val contentsNo: Int,
    private val model: NovelViewerViewModel
) {

    suspend fun update() {
        val parameters = if (isEnable) {
            UpdateConcernUseCase.Parameters.Enable(contentsNo)
        }
        else {
            // Disable takes a list, so the single contents number is wrapped in a one-element
            // list.
            UpdateConcernUseCase.Parameters.Disable(listOf(contentsNo))
        }
        model
            .updateConcernUseCase
            .executeSafely(parameters)
            .also { result ->
                if (result.isSuccess) {
                    model.volumeUiFlow.update {
                        it.copy(isConcern = isEnable)
                    }
                    model.events.emit(isEnable)
                }
                else {
                    Timber.e(result.errorOrNull())
                    model.setupState.emit(NetworkState.fromError(result.errorOrNull()))
                }
            }
    }
}
