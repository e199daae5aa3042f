/*
 * Renders one service-type option in a column of options for an onboarding bottom sheet, and turns
 * it into a row of genre buttons once that type is chosen. The caller holds the selection and
 * passes it back in as selectedServiceType and selectedGenre, so taps only go out through
 * onClickServiceType and onClickGenre and come back as new parameters. Before any choice, each
 * option shows a description. After a choice, the descriptions hide and the chosen option shows
 * its genres, each drawn by GenreButton.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.resource.R

@Composable
fun ColumnScope.DestinyBottomSheetOnboardingButton(
    serviceType: ServiceType,
    genres: List<PreferGenreType>?,
    selectedServiceType: ServiceType?,
    selectedGenre: PreferGenreType?,
    onClickServiceType: (ServiceType) -> Unit,
    onClickGenre: (PreferGenreType) -> Unit
) {
    val colorConfig = LocalSeriesColor.current
    // Only unselected options take weight(1f). With nothing selected, the options split the
    // column's height equally. Once one is selected, it sizes to its content and the others share
    // what is left. Clicking is disabled on the selected option, so tapping it again does not call
    // onClickServiceType.
    Column(
        modifier = Modifier
            .then(
                if (selectedServiceType != serviceType) Modifier.weight(1f) else Modifier
            )
            .fillMaxWidth()
            .clickable(
                enabled = (selectedServiceType != serviceType)
            ) {
                onClickServiceType(serviceType)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is 21dp while nothing is chosen and 14dp after a choice, so the collapsed
        // options sit higher.
        if (selectedServiceType == null) {
            Spacer(Modifier.height(21.dp))
        } else {
            Spacer(Modifier.height(14.dp))
        }
        SeriesText(
            text = serviceType.displayText,
            color = colorConfig.t01,
            appearance = SeriesTextAppearance.H3,
            textAlign = TextAlign.Center,
            weight = FontWeight.ExtraBold,
            family = FontFamily(
                Font(R.font.pretendard_extra_bold_alphabet)
            )
        )
        // The description shows only before any selection. For service types other than NOVEL or
        // COMIC, the when gives null, which the elvis turns into an empty string.
        AnimatedVisibility(selectedServiceType == null) {
            SeriesText(
                text = when (serviceType) {
                    ServiceType.NOVEL -> stringResource(R.string.destiny_onboarding_novel_description)
                    ServiceType.COMIC -> stringResource(R.string.destiny_onboarding_comic_description)
                    else -> null
                } ?: "",
                modifier = Modifier.padding(top = 6.dp),
                color = colorConfig.t03,
                appearance = SeriesTextAppearance.BODY3,
            )
        }
        // Only the selected option shows the genre row. A null genres list leaves the row empty.
        AnimatedVisibility(selectedServiceType == serviceType) {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp)
            ) {
                genres?.forEachIndexed { index, genre ->
                    if (index > 0) {
                        Spacer(Modifier.width(5.dp))
                    }
                    GenreButton(
                        text = genre.description,
                        selected = (selectedGenre == genre),
                        modifier = Modifier
                            .weight(1f)
                            .height(57.dp)
                            .clickable(
                                enabled = (selectedServiceType == serviceType)
                            ) {
                                onClickGenre(genre)
                            }
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The clip comes before the background so the fill follows the 4dp rounded corners. The border, in
 * the same shape, is added only when the genre is selected, and the fill colour changes with it.
 */
@Composable
private fun GenreButton(
    text: String,
    selected: Boolean,
    modifier: Modifier
) {
    val colorConfig = LocalSeriesColor.current
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(if (selected) colorConfig.b39 else colorConfig.b09)
            .then(
                if (selected) Modifier.border(1.dp, colorConfig.l11, RoundedCornerShape(4.dp))
                else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // Long genre names wrap to at most two lines and stay centred inside the fixed-height
        // tile.
        SeriesText(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = colorConfig.t01,
            maxLines = 2,
            appearance = SeriesTextAppearance.BODY3,
            textAlign = TextAlign.Center
        )
    }
}
