package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.common.SeriesModalBottomSheet
import com.naver.series.common.ui.compose.component.SeriesLoading
import com.naver.series.common.ui.compose.component.bottomsheet.ChooserBottomSheetContent
import com.naver.series.common.ui.compose.component.bottomsheet.ConfirmBottomSheetContent
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R
import kotlinx.coroutines.delay

/**
 * This shows the sheet for the current uiState: entry, onboarding, intro loading or result. Hidden
 * shows nothing. A delayed loading overlay is drawn on top while properties.isDestinyLoading is
 * true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinyBottomSheet(
    uiState: DestinyBottomSheetUiState,
    properties: DestinyBottomSheetProperties,
) {
    val clientLogger = LocalClientLogger.current

    // This must be saveable and not a plain remember. A plain remember would reset on recreation
    // and record the view time again.
    val hasEnteredUiState = rememberSaveable {
        mutableStateOf(value = false)
    }

    // The sheet opens fully expanded, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    val showLoadingContent = remember {
        mutableStateOf(value = false)
    }

    // LaunchedEffect(Unit) runs again whenever this composable re-enters composition, such as
    // after recreation. The saveable flag limits updateDestinyViewTime to once for as long as the
    // saved state lives.
    LaunchedEffect(key1 = Unit) {
        with(hasEnteredUiState) {
            if (value.not()) {
                value = true
                properties.updateDestinyViewTime()
            }
        }
    }

    // The overlay appears only when loading lasts longer than 50 ms. If isDestinyLoading turns
    // false sooner, this effect is cancelled and restarted before value is set, so short loads
    // never show it. When loading ends, value is reset to false.
    LaunchedEffect(key1 = properties.isDestinyLoading) {
        with(showLoadingContent) {
            if (properties.isDestinyLoading.not()) {
                value = false
            } else {
                delay(timeMillis = 50)
                value = true
            }
        }
    }

    SeriesModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = {
            properties.onDismiss()
        },
        showDragHandle = false,
        onDismiss = {
            properties.onDismiss()
        },
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            when (uiState) {
                is DestinyBottomSheetUiState.RecommendContents -> {
                    val recommendInfo = uiState.recommendInfo

                    recommendInfo.run {
                        // This local copy drives the crossfade. Keying it on
                        // uiState.showIntroLoading resets it whenever the incoming flag changes.
                        var showIntroLoadingShown by rememberSaveable(uiState.showIntroLoading) {
                            mutableStateOf(value = uiState.showIntroLoading)
                        }

                        // The intro loading screen and the result cross-fade over 500 ms. Both
                        // fades run at the same time.
                        AnimatedContent(
                            targetState = showIntroLoadingShown,
                            transitionSpec = {
                                fadeIn(
                                    animationSpec = tween(
                                        durationMillis = 500,
                                    ),
                                ) togetherWith fadeOut(
                                    animationSpec = tween(
                                        durationMillis = 500,
                                    ),
                                )
                            }
                        ) { conditionLoading ->
                            if (conditionLoading) {
                                ConfirmBottomSheetContent(
                                    showConfirmButton = false,
                                ) {
                                    DestinyBottomSheetLoadingContent(
                                        properties = DestinyBottomSheetLoadingProperties(
                                            nickname = nickname,
                                        )
                                    )
                                }
                            } else {
                                contents.run {
                                    ConfirmBottomSheetContent(
                                        showConfirmButton = true,
                                        confirmButtonTitle = stringResource(
                                            id = R.string.destiny_result_button,
                                            missionPassCount,
                                        ),
                                        topMargin = 24.dp,
                                        onClickConfirmEvent = {
                                            clientLogger.onClick(
                                                areaName = "POPUP_PASS_LOW_INTEREST",
                                                elementName = "ITEM",
                                                integrationLogList = contents.genres,
                                            )

                                            properties.startViewer(
                                                contents.serviceType,
                                                contents.totalCount,
                                                firstVolume.volumeNo,
                                                firstVolume.free,
                                                firstVolume.displayVolumeName,
                                            )

                                            properties.onDismiss()
                                        },
                                    ) {
                                        DestinyBottomSheetResultContent(
                                            properties = DestinyBottomSheetResultProperties(
                                                issuedPassCount = issuedPassCount,
                                                missionPassCount = missionPassCount,
                                                nickname = nickname,
                                                volumeCount = contents.totalCount,
                                                synopsis = contents.synopsis,
                                                thumbnailProperties = SeriesThumbnailProperties(
                                                    url = contents.thumbnailUrl,
                                                    topLeftBadge = contents.authors?.toThumbnailTopLeftBadge(),
                                                    bottomLeftBadge = contents.episodes?.toThumbnailBottomLeftBadge(),
                                                ),
                                                serviceType = contents.serviceType,
                                                firstVolume = firstVolume,
                                                genreList = contents.genres,
                                                startViewer = properties.startViewer,
                                                onDismiss = properties.onDismiss,
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // This keeps the local copy in step with uiState when the flag changes
                        // while the sheet is open.
                        LaunchedEffect(key1 = uiState.showIntroLoading) {
                            showIntroLoadingShown = uiState.showIntroLoading
                        }
                    }
                }
                is DestinyBottomSheetUiState.Entry -> {
                    uiState.run {
                        ConfirmBottomSheetContent(
                            showConfirmButton = true,
                            confirmButtonTitle = stringResource(
                                id = R.string.destiny_onboarding_button
                            ),
                            onClickConfirmEvent = {
                                clientLogger.onClick(
                                    areaName = "POPUP_PASS_LOW_INTEREST_INTRO",
                                    elementName = "ITEM",
                                    integrationLogList = integrationLogList,
                                )

                                properties.actionParticipation(null)
                            },
                        ) {
                            DestinyBottomSheetEntryContent(
                                nickname = nickname,
                                integrationLogList = integrationLogList,
                            )
                        }
                    }
                }
                is DestinyBottomSheetUiState.Onboarding -> {
                    uiState.run {
                        // The selection survives recreation through DestinyOnboardingStateSaver,
                        // starting from an empty DestinyOnboardingState.
                        ChooserBottomSheetContent(
                            initialState = DestinyOnboardingState(),
                            stateSaver = DestinyOnboardingStateSaver,
                            confirmButtonTitle = stringResource(
                                id = R.string.destiny_onboarding_button,
                            ),
                            showCloseButton = false,
                            ableToClickConfirmButton = {
                                it.checkedPreferGenreType != null
                            },
                            onClickConfirmEvent = { state ->
                                clientLogger.onClick(
                                    areaName = "POPUP_PASS_LOW_INTEREST_ONBOARDING",
                                    elementName = "ITEM",
                                    integrationLogList = null,
                                )

                                state.checkedPreferGenreType?.let { genreType ->
                                    properties.actionParticipation(genreType)
                                }
                            },
                            confirmButtonTopMargin = 41.dp,
                        ) { state, setState ->
                            showOnboardingContent(
                                nickname = nickname,
                                preferGenreTypeList = preferGenreTypeList,
                                checkedServiceType = state.checkedServiceType,
                                checkedPreferGenreType = state.checkedPreferGenreType,
                                onCheckedServiceType = { service ->
                                    setState(
                                        state.copy(
                                            checkedServiceType = service,
                                            checkedPreferGenreType = null,
                                        )
                                    )
                                },
                                onCheckedPreferGenreType = { genre ->
                                    setState(
                                        state.copy(
                                            checkedPreferGenreType = genre,
                                        )
                                    )
                                },
                            )
                        }
                    }
                }
                DestinyBottomSheetUiState.Hidden -> {
                    // do nothing
                }
            }

            // The overlay is placed after the when, so it draws on top of whichever content is
            // showing, including Hidden.
            with(showLoadingContent) {
                // Both checks are needed. value can still be true in the frame where loading has
                // just ended, before the effect above resets it.
                if (properties.isDestinyLoading && value) {
                    DataLoadingContent()
                }
            }
        }
    }
}

/**
 * This is a fixed-height 376 dp block that covers the top of the sheet while data loads. Its
 * spinner is delayed.
 */
@Composable
private fun DataLoadingContent() {
    // The grey block appears at once, but the spinner only after a further 500 ms. The spinner
    // therefore shows about 550 ms after loading starts (50 + 500).
    val showContent = remember {
        mutableStateOf(value = false)
    }

    // Each time the overlay enters composition, the spinner delay restarts from zero.
    LaunchedEffect(key1 = Unit) {
        with(showContent) {
            value = false
            delay(timeMillis = 500)
            value = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(376.dp)
            .background(
                color = LocalSeriesColor.current.b12,
            ),
        contentAlignment = Alignment.Center,
    ) {
        with(showContent) {
            if (value) {
                SeriesLoading()
            }
        }
    }
}
