/*
 * Loads a work's end-page contents into a LiveData scope and reports progress through the state of
 * isDailyFreeDialogVisibleUseCase. The contents request runs first. Its data feeds the access
 * check, and only a passing check leads to terms handling, emission and a success state.
 */
package com.naver.series.end

import androidx.lifecycle.LiveDataScope
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.repository.remote.model.NetworkState
import core.ApiResultUtils
import livedata.setState
import request.ContentsAccessRequest

private suspend fun EndViewModel.ContentsLoadCoroutine(scope: LiveDataScope<EndContentsResponse?>) {
    // Loading is set before either request, so observers see it during both calls.
    isDailyFreeDialogVisibleUseCase.setState(NetworkState.loading())
    val contentsResult = receivePlusFreeUseCase.execute(contentsNo)
    if (!ApiResultUtils.isSuccess(contentsResult)) {
        isDailyFreeDialogVisibleUseCase.setState(NetworkState.fromError(ApiResultUtils.getError(contentsResult)))
        // Returning here skips the access check, so nothing is emitted and the state holds the
        // contents error.
        return
    }
    val endContents: EndContentsResponse = ApiResultUtils.getData(contentsResult)

    // The contents are only saved and emitted once the access check has passed
    val checkAccessResult = checkContentsAccessUseCase.execute(
        ContentsAccessRequest(
            promotion = getPromotionModelUseCase.getPromotion(endContents.contents.ageRestrictionTypeV2),
            startVolumeNo = getVolumeListUseCase.getVolumeRange().startVolumeNo,
            endVolumeNo = getVolumeListUseCase.getVolumeRange().endVolumeNo,
            dailyFreeRequest = participateDailyFreeUseCase.getDailyFree()
        )
    )
    if (ApiResultUtils.isSuccess(checkAccessResult)) {
        termsAgreementHolder.execute(endContents.contents)
        scope.emit(ApiResultUtils.getData(contentsResult))
        isDailyFreeDialogVisibleUseCase.setState(NetworkState.success())
    } else {
        // A failed check emits nothing even though the contents loaded, and the error reported is
        // the check's.
        isDailyFreeDialogVisibleUseCase.setState(NetworkState.fromError(ApiResultUtils.getError(checkAccessResult)))
    }

}
