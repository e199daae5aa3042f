/*
 * Shows a modal bottom sheet whose body depends on the DestinyBottomSheetUiState variant: an entry
 * step, a genre onboarding chooser, a recommended-contents result that can start with an intro
 * loading view, or no body at all. User actions go out through the callbacks in
 * DestinyBottomSheetProperties, and clicks and impressions are logged with the client logger under
 * a separate area name for each step. While properties.isDestinyLoading is true, a loading overlay
 * is drawn over the body after two delays: 50 ms before the overlay box appears, then 500 ms more
 * before its spinner shows. Short loads therefore show nothing. The onboarding selection is kept
 * across recreation by a custom Saver.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.common.SeriesModalBottomSheet
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.SeriesLoading
import com.naver.series.common.ui.compose.component.bottomsheet.ChooserBottomSheetContent
import com.naver.series.common.ui.compose.component.bottomsheet.ConfirmBottomSheetContent
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.resource.R
import kotlinx.coroutines.delay

/**
 * Entry point of the sheet. uiState picks the step to render and properties supplies the loading
 * flag and every callback. The sheet stays composed for every uiState, Hidden included, so the
 * caller decides when to remove it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinyBottomSheet(
    uiState: DestinyBottomSheetUiState,
    properties: DestinyBottomSheetProperties,
) {
    val clientLogger = LocalClientLogger.current

    // This flag is saveable, so it survives recreation and process restore. The view-time update
    // below then runs once per sheet, not again after a rotation.
    val hasEnteredUiState = rememberSaveable {
        mutableStateOf(value = false)
    }

    // Skipping the partial state means the sheet only opens fully expanded or is hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // This uses plain remember, so it resets to false on recreation. It only marks that the 50 ms
    // grace period for the current loading phase has passed.
    val showLoadingContent = remember {
        mutableStateOf(value = false)
    }

    // Runs on first composition only. After recreation the restored flag is already true, so
    // updateDestinyViewTime is not called a second time.
    LaunchedEffect(key1 = Unit) {
        with(hasEnteredUiState) {
            if (value.not()) {
                value = true
                properties.updateDestinyViewTime()
            }
        }
    }

    // Restarts on every change of isDestinyLoading, which cancels any pending delay. For example,
    // if loading turns true at 0 ms and false at 30 ms, the delay is cancelled and the overlay
    // never appears. If it stays true past 50 ms, the overlay turns on.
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

    // Any dismiss request from the sheet goes straight to properties.onDismiss. The sheet has no
    // drag handle.
    SeriesModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = {
            properties.onDismiss()
        },
        showDragHandle = false,
    ) {
        // A Box lets the loading overlay at the end be drawn on top of whichever step is shown,
        // anchored at the top start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            when (uiState) {
                is DestinyBottomSheetUiState.RecommendContents -> {
                    val recommendInfo = uiState.recommendInfo

                    // Inside this receiver, names such as nickname, contents, issuedPassCount and
                    // missionPassCount resolve against recommendInfo.
                    recommendInfo.run {
                        // This local copy of showIntroLoading drives the cross-fade. It is keyed
                        // on the incoming flag, so a new flag value resets the saved copy instead
                        // of keeping a stale one.
                        var showIntroLoadingShown by rememberSaveable(uiState.showIntroLoading) {
                            mutableStateOf(value = uiState.showIntroLoading)
                        }

                        // When the flag flips, the intro loading view and the result fade into
                        // each other over 500 ms, with both fades running together.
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
                                // The intro loading step has no button, so the user can only wait
                                // or dismiss the sheet.
                                ConfirmBottomSheetContent(
                                    showButton = false,
                                ) {
                                    DestinyBottomSheetLoadingContent(
                                        nickname = nickname,
                                    )
                                }
                            } else {
                                contents.run {
                                    // The confirm button label is formatted with missionPassCount.
                                    // On click it logs first, then opens the viewer at firstVolume
                                    // with its free flag and display name, and dismisses last, so
                                    // the viewer starts before the sheet goes away.
                                    ConfirmBottomSheetContent(
                                        showButton = true,
                                        buttonText = stringResource(
                                            id = R.string.destiny_result_button,
                                            missionPassCount,
                                        ),
                                        contentSpacing = 24.dp,
                                        onConfirm = {
                                            clientLogger.onClick(
                                                areaName = "POPUP_PASS_LOW_INTEREST",
                                                elementName = "ITEM",
                                                integrationLogList = contents.integrationLogList,
                                            )

                                            properties.startViewer(
                                                contents.serviceType,
                                                contents.contentsNo,
                                                firstVolume.volumeNo,
                                                firstVolume.free,
                                                firstVolume.displayVolumeName,
                                            )

                                            properties.onDismiss()
                                        },
                                    ) {
                                        // The result content also gets startViewer and onDismiss
                                        // directly, so it can open the viewer and close the sheet
                                        // without the confirm button.
                                        DestinyBottomSheetResultContent(
                                            properties = DestinyBottomSheetResultProperties(
                                                issuedPassCount = issuedPassCount,
                                                missionPassCount = missionPassCount,
                                                nickname = nickname,
                                                contentsNo = contents.contentsNo,
                                                title = contents.title,
                                                thumbnailProperties = SeriesThumbnailProperties(
                                                    url = contents.thumbnail,
                                                    topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                                                    bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                                                ),
                                                serviceType = contents.serviceType,
                                                firstVolume = firstVolume,
                                                integrationLogList = contents.integrationLogList,
                                                startViewer = properties.startViewer,
                                                onDismiss = properties.onDismiss,
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Copies each new showIntroLoading value into the local state. Turning it
                        // from true to false starts the fade from the loading view to the result.
                        LaunchedEffect(key1 = uiState.showIntroLoading) {
                            showIntroLoadingShown = uiState.showIntroLoading
                        }
                    }
                }
                is DestinyBottomSheetUiState.Entry -> {
                    // The entry confirm logs under the intro area and then calls
                    // actionParticipation with null, meaning no genre has been chosen yet.
                    uiState.run {
                        ConfirmBottomSheetContent(
                            showButton = true,
                            buttonText = stringResource(
                                id = R.string.destiny_onboarding_button
                            ),
                            onConfirm = {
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
                    // Confirm stays disabled until a genre is checked. Picking a service type
                    // clears any checked genre, so a genre from another service cannot carry over.
                    // On confirm the checked genre is passed to actionParticipation. The null
                    // check makes the call a no-op if no genre is set.
                    uiState.run {
                        // The selection survives recreation through DestinyOnboardingStateSaver,
                        // starting from an empty DestinyOnboardingState. The sheet has only the
                        // confirm button.
                        ChooserBottomSheetContent(
                            initialValue = DestinyOnboardingState(),
                            saver = DestinyOnboardingStateSaver,
                            positiveText = stringResource(
                                id = R.string.destiny_onboarding_button,
                            ),
                            hasNegativeButton = false,
                            isPositiveEnabled = { state: DestinyOnboardingState ->
                                state.checkedPreferGenreType != null
                            },
                            onPositiveClick = { state: DestinyOnboardingState ->
                                clientLogger.onClick(
                                    areaName = "POPUP_PASS_LOW_INTEREST_ONBOARDING",
                                    elementName = "ITEM",
                                    integrationLogList = null,
                                )

                                state.checkedPreferGenreType?.let { genreType ->
                                    properties.actionParticipation(genreType)
                                }
                            },
                        ) { state: DestinyOnboardingState, setState: (DestinyOnboardingState) -> Unit ->
                            DestinyBottomSheetOnboardingContent(
                                nickname = nickname,
                                preferGenreTypeList = preferGenreTypeList,
                                serviceType = state.checkedServiceType,
                                preferGenreType = state.checkedPreferGenreType,
                                onClickServiceType = { service ->
                                    setState(
                                        state.copy(
                                            checkedServiceType = service,
                                            checkedPreferGenreType = null,
                                        )
                                    )
                                },
                                onClickGenre = { genre ->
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
                // Hidden renders no step body, but the loading overlay below can still appear
                // inside the sheet.
                DestinyBottomSheetUiState.Hidden -> {
                    // do nothing
                }
            }

            // The overlay needs both the live loading flag and the delayed flag. When loading
            // ends, it disappears on that same recomposition, before the effect resets the flag.
            with(showLoadingContent) {
                if (properties.isDestinyLoading && value) {
                    DataLoadingContent()
                }
            }
        }
    }
}

/**
 * Keeps the onboarding choice (service and genre) across recreation, as the service name and the
 * genre's type and description.
 */
private val DestinyOnboardingStateSaver: Saver<MutableState<DestinyOnboardingState>, Any> = Saver(
    save = { state ->
        arrayListOf(
            state.value.checkedServiceType?.name,
            state.value.checkedPreferGenreType?.type,
            state.value.checkedPreferGenreType?.description,
        )
    },
    restore = { saved ->
        val list = saved as List<*>
        val serviceType = (list.getOrNull(0) as? String)?.let { ServiceType.valueOf(it) }
        val genreType = list.getOrNull(1) as? String
        val genreDescription = list.getOrNull(2) as? String
        mutableStateOf(
            DestinyOnboardingState(
                checkedServiceType = serviceType,
                checkedPreferGenreType = if (genreType != null && genreDescription != null) {
                    // A genre is restored only when both its type and its description were saved;
                    // otherwise it comes back as null. For example, a saved list of a service
                    // name, null and null restores the service with no genre. The service name is
                    // parsed back with ServiceType.valueOf.
                    PreferGenreType(genreType, genreDescription)
                } else null,
            )
        )
    },
)

/**
 * Entry step: the nickname heading and the invitation text above the confirm button. Its
 * impression is logged under the same area as the confirm click.
 */
@Composable
private fun DestinyBottomSheetEntryContent(
    nickname: String,
    integrationLogList: List<IntegrationLog>?,
) {
    val seriesColor = LocalSeriesColor.current
    val clientLogger = LocalClientLogger.current
    // The intro impression is tracked with the nickname as its key, and logged under the same area
    // and integration logs as the entry confirm click.
    SeriesGlobalImpressionTrack(
        key = nickname,
        onImpression = {
            clientLogger.onImpression(
                areaName = "POPUP_PASS_LOW_INTEREST_INTRO",
                elementName = "ITEM",
                integrationLogList = integrationLogList,
            )
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                // Weight with fill false lets a long nickname shrink, never grow, so the title
                // text after it keeps its full width. Both texts share one baseline.
                SeriesText(
                    text = nickname,
                    modifier = Modifier
                        .weight(weight = 1f, fill = false)
                        .alignByBaseline(),
                    color = seriesColor.t01,
                    appearance = SeriesTextAppearance.H2,
                    weight = FontWeight.Bold,
                )
                SeriesText(
                    text = stringResource(id = R.string.destiny_title),
                    modifier = Modifier.alignByBaseline(),
                    color = seriesColor.t01,
                    appearance = SeriesTextAppearance.H2,
                    weight = FontWeight.Bold,
                )
            }
            // A 3 dp gap separates the heading from the description, and 24 dp of space after the
            // description sits above the confirm button.
            Spacer(modifier = Modifier.height(3.dp))
            SeriesText(
                text = stringResource(id = R.string.destiny_onboarding_description),
                color = seriesColor.t01,
                appearance = SeriesTextAppearance.BODY2,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Full-width overlay of fixed height with the b12 background, covering the step content while data
 * loads. Its spinner shows only once the overlay has been composed for 500 ms, so together with
 * the 50 ms gate above, the spinner needs a load of at least about 550 ms.
 */
@Composable
private fun DataLoadingContent() {
    val showContent = remember {
        mutableStateOf(value = false)
    }

    // Runs once per entry into composition. Each time the overlay reappears for a new loading
    // phase, the 500 ms wait starts again.
    LaunchedEffect(key1 = Unit) {
        with(showContent) {
            value = false
            delay(timeMillis = 500)
            value = true
        }
    }

    // The height is fixed at 376 dp, not sized to the content below. It may cover more or less
    // than the step it overlays.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(376.dp)
            .background(
                color = LocalSeriesColor.current.b12,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Until the delay ends, the box shows only its background color, with no spinner.
        with(showContent) {
            if (value) {
                SeriesLoading()
            }
        }
    }
}
