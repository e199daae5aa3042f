/*
 * Runs two banner actions: issuing a pass for a banner and saving that a banner is hidden. Each
 * action launches a coroutine in viewModelScope and calls its use case through executeSafely. Only
 * pass issuing reports back, through one state flow that moves from Idle to Issued or Error. The
 * UI should call consumePassIssueUiState after handling a result so that the flow returns to Idle.
 * Hiding failures are only logged.
 */
package com.naver.series.common.ui.viewer.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.viewer.usecase.banner.IssueRecommendBannerPassUseCase
import com.naver.series.domain.viewer.usecase.banner.SaveRecommendBannerHidingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ViewerEndRecommendBannerViewModel @Inject constructor(
    private val saveRecommendBannerHidingUseCase: SaveRecommendBannerHidingUseCase,
    private val issueRecommendBannerPassUseCase: IssueRecommendBannerPassUseCase,
) : ViewModel() {

    /**
     * Starts at Idle and holds only the latest state, so an emitted result stays visible to new
     * collectors until it is reset.
     */
    private val mutableUiState = MutableStateFlow<RecommendBannerPassIssueUiState>(RecommendBannerPassIssueUiState.Idle)
    val passIssueUiState: StateFlow<RecommendBannerPassIssueUiState> = mutableUiState

    /**
     * Resets the state to Idle after the UI has acted on Issued or Error, so the same result is
     * not handled twice when the flow is collected again.
     */
    fun consumePassIssueUiState() {
        viewModelScope.launch {
            mutableUiState.emit(RecommendBannerPassIssueUiState.Idle)
        }
    }

    fun issueRecommendBannerPass(recommendBannerNo: Int, mappingContentsNo: Int) {
        viewModelScope.launch {
            issueRecommendBannerPassUseCase.executeSafely(
                parameters = IssueRecommendBannerPassUseCase.Parameter(
                    recommendBannerNo = recommendBannerNo,
                    mappingContentsNo = mappingContentsNo,
                ),
            ).let { result ->
                // requireData is reached only after the isSuccess check. A success without data
                // is shown as an error with no cause.
                val issued = if (result.isSuccess) result.requireData() else null
                val uiStateEvent = if (issued != null) {
                    RecommendBannerPassIssueUiState.Issued(issuedPassResult = issued)
                } else {
                    // Covers both a failed result and a success that carried no data; in the
                    // second case the cause is null.
                    RecommendBannerPassIssueUiState.Error(cause = result.errorOrNull())
                }
                mutableUiState.emit(uiStateEvent)
            }
        }
    }

    fun saveRecommendBannerHiding(recommendBannerNo: Int, mappingContentsNo: Int) {
        viewModelScope.launch {
            saveRecommendBannerHidingUseCase.executeSafely(
                parameters = SaveRecommendBannerHidingUseCase.Parameter(
                    recommendBannerNo = recommendBannerNo,
                    mappingContentsNo = mappingContentsNo,
                ),
            ).errorOrNull()?.let {
                // A failure is only logged, and passIssueUiState does not change for hiding.
                Timber.e(it)
            }
        }
    }
}
