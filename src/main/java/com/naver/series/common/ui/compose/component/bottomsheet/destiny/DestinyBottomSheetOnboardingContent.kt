/*
 * Renders the onboarding step of the destiny bottom sheet: a heading of the nickname followed by
 * the destiny title, a short description, and a fixed-height bordered box that stacks a novel
 * genre selector above a comic one. The composable keeps no selection state of its own; both
 * selectors are drawn from the serviceType and preferGenreType passed in, and taps go straight
 * back out through onClickServiceType and onClickGenre, so the caller must feed the new selection
 * back in for the highlight to change. An impression is logged through SeriesGlobalImpressionTrack
 * around the whole layout.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.bottomsheet.destiny.ui.DestinyBottomSheetOnboardingButton
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.resource.R

/**
 * The same serviceType and preferGenreType are handed to both selector rows unchanged, so each row
 * decides for itself whether the current selection belongs to it.
 */
@Composable
internal fun DestinyBottomSheetOnboardingContent(
    nickname: String,
    preferGenreTypeList: DestinyPreferGenreTypeList,
    serviceType: ServiceType?,
    preferGenreType: PreferGenreType?,
    onClickServiceType: (ServiceType) -> Unit,
    onClickGenre: (PreferGenreType) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    val clientLogger = clientLoggerLocal.current

    // Remembered on clientLogger so the tracker receives the same lambda instance across
    // recompositions and only gets a new one when the logger changes. Passing integrationLogList
    // as null means this impression carries just the area and element names.
    val logOnboardingImpression: () -> Unit = remember(clientLogger) {
        {
            clientLogger.onImpression(
                areaName = "POPUP_PASS_LOW_INTEREST_ONBOARDING",
                elementName = "ITEM",
                integrationLogList = null,
            )
        }
    }

    // The genre list is the tracker's key, so a different preferGenreTypeList counts as a
    // different key for this impression.
    SeriesGlobalImpressionTrack(
        key = preferGenreTypeList,
        onImpression = logOnboardingImpression,
    ) {
        // This wrapper and the three below only forward to the caller's callback. Each is
        // remembered on that callback, so a new wrapper is built only when the caller passes a new
        // lambda. The novel and comic wrappers behave the same; the value a tap delivers comes
        // from the row that calls it.
        val onClickNovelServiceType: (ServiceType) -> Unit = remember(onClickServiceType) {
            { onClickServiceType(it) }
        }

        val onNovelClickGenre: (PreferGenreType) -> Unit = remember(onClickGenre) {
            { onClickGenre(it) }
        }

        val onClickComicServiceType: (ServiceType) -> Unit = remember(onClickServiceType) {
            { onClickServiceType(it) }
        }

        val onComicClickGenre: (PreferGenreType) -> Unit = remember(onClickGenre) {
            { onClickGenre(it) }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long nickname shrink and give way so the title
                // text after it keeps its room. alignByBaseline on both texts lines them up on a
                // shared baseline in this vertically centered row.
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
            Spacer(modifier = Modifier.height(3.dp))
            SeriesText(
                text = stringResource(R.string.destiny_onboarding_description),
                color = seriesColor.t01,
                appearance = SeriesTextAppearance.BODY2,
            )
            Spacer(modifier = Modifier.height(13.dp))
            // The height is fixed at 170dp whatever the genre lists hold. Clip and border use the
            // same 4dp rounded shape, so children are cut to the corners the border draws.
            // animateContentSize animates any change in this box's measured size.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = seriesColor.l01,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The novel row is listed first and gets only the novel genres. The divider below
                // separates it from the comic row.
                DestinyBottomSheetOnboardingButton(
                    serviceType = ServiceType.NOVEL,
                    genres = preferGenreTypeList.novel,
                    selectedServiceType = serviceType,
                    selectedGenre = preferGenreType,
                    onClickServiceType = onClickNovelServiceType,
                    onClickGenre = onNovelClickGenre,
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = seriesColor.l01,
                )
                DestinyBottomSheetOnboardingButton(
                    serviceType = ServiceType.COMIC,
                    genres = preferGenreTypeList.comic,
                    selectedServiceType = serviceType,
                    selectedGenre = preferGenreType,
                    onClickServiceType = onClickComicServiceType,
                    onClickGenre = onComicClickGenre,
                )
            }
        }
    }
}
