/*
 * Shows the same novel and comic onboarding rows in a 320 by 200 dp column, but on a plain white
 * background and with different preset selections. selectedServiceType is null for both rows. The
 * novel row gets a genre with the code TEST1, which matches none of its four entries. The comic
 * row gets no genre at all. Click lambdas forward the clicked ServiceType or PreferGenreType to a
 * pair of private handlers for each row, as in the genre layout.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType

object OnboardingLambda {
    private fun onNovelServiceSelected(it: ServiceType) {}
    private fun onNovelGenreSelected(it: PreferGenreType) {}
    private fun onComicServiceSelected(it: ServiceType) {}
    private fun onComicGenreSelected(it: PreferGenreType) {}
    @Composable
    fun content() {
        // The palette is still read here because the divider uses color.l01, even though the
        // background is Color.White instead of a theme color.
        val color = LocalSeriesColor.current
        Column(
            modifier = Modifier
                .background(Color.White)
                .size(width = 320.dp, height = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null selectedServiceType passes no service selection for this row, while
            // selectedGenre still carries a value.
            DestinyBottomSheetOnboardingButton(
                serviceType = ServiceType.NOVEL,
                genres = listOf(
                    PreferGenreType("ROMANCE_NOVEL", "❤️\n로맨스"),
                    PreferGenreType("FANTASY_NOVEL", "🦄\n판타지"),
                    PreferGenreType("ROMANCE_FANTASY_NOVEL", "🔮\n로판"),
                    PreferGenreType("CHIVALRY_NOVEL", "⚔️\n무협")
                ),
                selectedServiceType = null,
                selectedGenre = PreferGenreType("TEST1", "TEST1"),
                onClickServiceType = { onNovelServiceSelected(it) },
                onClickGenre = { onNovelGenreSelected(it) }
            )
            // This is the same 1 dp l01 divider as in the genre layout, separating the novel row
            // from the comic row.
            HorizontalDivider(
                thickness = 1.dp,
                color = color.l01
            )
            // Both selections are null here, so this row receives no preset service or genre.
            DestinyBottomSheetOnboardingButton(
                serviceType = ServiceType.COMIC,
                genres = listOf(
                    PreferGenreType("ROMANCE_COMIC", "🩷\n순정"),
                    PreferGenreType("DRAMA_COMIC", "☕\n드라마"),
                    PreferGenreType("CHIVALRY_WEBTOON", "⚔️\n무협"),
                    PreferGenreType("BOY_COMIC", "⭐\n소년")
                ),
                selectedServiceType = null,
                selectedGenre = null,
                onClickServiceType = { onComicServiceSelected(it) },
                onClickGenre = { onComicGenreSelected(it) }
            )
        }
    }
}
