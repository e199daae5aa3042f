/*
 * Renders the two CRM bottom sheets of the recommend home, destiny and contents churn, from the
 * view model's state flows. Each flow is collected with lifecycle awareness, and reading its value
 * here makes the composable recompose when that state changes. A hidden or null state composes
 * nothing, which takes the sheet off screen. The sheets' callbacks send user actions back to the
 * view model (participate, hide, record view time) or to the fragment's viewer starter and
 * contents home. The two checks are independent, so both sheets can be composed in the same pass.
 */
package com.naver.series.recommend

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.ui.compose.component.bottomsheet.churn.ContentsChurnBottomSheet
import com.naver.series.common.ui.compose.component.bottomsheet.churn.ContentsChurnBottomSheetProperties
import com.naver.series.common.ui.compose.component.bottomsheet.churn.ContentsChurnBottomSheetUiState
import com.naver.series.common.ui.compose.component.bottomsheet.destiny.DestinyBottomSheet
import com.naver.series.common.ui.compose.component.bottomsheet.destiny.DestinyBottomSheetProperties
import com.naver.series.common.ui.compose.component.bottomsheet.destiny.DestinyBottomSheetUiState
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.model.reward.MlCrmType

internal class RecommendSheetsContent(private val fragment: RecommendFeedFragment) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderSheets() {
        // Collected only while the lifecycle is at least STARTED, which is the default, so updates
        // pause while the fragment is in the background.
        val destinyState = fragment.recommendHomeViewModel.destinyBottomSheetStateFlow.collectAsStateWithLifecycle()
        // Its current value is handed to the sheet as isDestinyLoading.
        val destinyLoadingState = fragment.recommendHomeViewModel.participateDestinyLoadingFlow.collectAsStateWithLifecycle()
        val destinyUiState = destinyState.toDestinyUiState()
        // Hidden adds nothing to the composition, while the three visible variants share one sheet
        // call that receives the exact state.
        when (destinyUiState) {
            DestinyBottomSheetUiState.Hidden -> Unit
            is DestinyBottomSheetUiState.Entry,
            is DestinyBottomSheetUiState.Onboarding,
            is DestinyBottomSheetUiState.RecommendContents,
            -> {
                // startViewer reorders the sheet's arguments (serviceType, contentsNo, volumeNo,
                // isPreview, displayVolumeName) into the viewer starter's order and passes null
                // and false for its last two parameters. Participation passes the chosen genre,
                // which may be null, and view-time updates are tagged MlCrmType.DESTINY.
                DestinyBottomSheet(
                    uiState = destinyUiState,
                    properties = DestinyBottomSheetProperties(
                        actionParticipation = { genreType: PreferGenreType? ->
                            fragment.recommendHomeViewModel.participateDestiny(genreType)
                        },
                        startViewer = { serviceType: ServiceType, contentsNo: Int, volumeNo: Int, isPreview: Boolean, displayVolumeName: String ->
                            fragment.viewerStarterViewModel.startViewer(
                                contentsNo,
                                volumeNo,
                                serviceType,
                                displayVolumeName,
                                isPreview,
                                null,
                                false,
                            )
                        },
                        onDismiss = { fragment.recommendHomeViewModel.hideDestiny() },
                        updateDestinyViewTime = {
                            fragment.recommendHomeViewModel.updateCrmBottomSheetViewTime(MlCrmType.DESTINY)
                        },
                        isDestinyLoading = destinyLoadingState.toDestinyVisibleFlag(),
                    ),
                )
            }
        }

        // Unlike the destiny state, the churn state is nullable.
        val churnUiState = fragment.recommendHomeViewModel.contentsChurnBottomSheetStateFlow
            .collectAsStateWithLifecycle()
            .toChurnUiState()
        when (churnUiState) {
            // null is handled the same as Hidden, so no sheet is drawn before the flow holds a
            // state.
            null, ContentsChurnBottomSheetUiState.Hidden -> Unit
            is ContentsChurnBottomSheetUiState.SwitchOnly,
            is ContentsChurnBottomSheetUiState.RemindWithSwitch,
            -> {
                // startViewer uses the same argument reordering as the destiny sheet. A CTA click
                // sends the selected type and contents number to the view model, the contents-home
                // click opens that contents number through the fragment, and view time is recorded
                // under MlCrmType.CONTENTS_CHURN.
                ContentsChurnBottomSheet(
                    uiState = churnUiState,
                    properties = ContentsChurnBottomSheetProperties(
                        startViewer = { serviceType: ServiceType, contentsNo: Int, volumeNo: Int, isPreview: Boolean, displayVolumeName: String ->
                            fragment.viewerStarterViewModel.startViewer(
                                contentsNo,
                                volumeNo,
                                serviceType,
                                displayVolumeName,
                                isPreview,
                                null,
                                false,
                            )
                        },
                        onClickCta = { selectType: ContentsChurn.SelectType, contentsNo: Int ->
                            fragment.recommendHomeViewModel.participateContentsChurn(selectType, contentsNo)
                        },
                        onClickContentsHome = { contentsNo: Int -> fragment.openContentsHome(contentsNo) },
                        onDismiss = { fragment.recommendHomeViewModel.hideContentsChurn() },
                        updateViewTime = {
                            fragment.recommendHomeViewModel.updateCrmBottomSheetViewTime(MlCrmType.CONTENTS_CHURN)
                        },
                    ),
                )
            }
        }
    }

    /**
     * Each helper returns the State's current value, so calling one during composition subscribes
     * the caller to that state.
     */
    private companion object {
        fun State<DestinyBottomSheetUiState>.toDestinyUiState(): DestinyBottomSheetUiState {
            return this.value
        }

        fun State<Boolean>.toDestinyVisibleFlag(): Boolean {
            return this.value
        }

        fun State<ContentsChurnBottomSheetUiState?>.toChurnUiState(): ContentsChurnBottomSheetUiState? {
            return this.value
        }
    }
}
