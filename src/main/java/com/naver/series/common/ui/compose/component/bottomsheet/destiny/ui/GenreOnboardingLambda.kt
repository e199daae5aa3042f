/*
 * Lays out two DestinyBottomSheetOnboardingButton rows, novel and then comic, separated by a
 * divider, inside a fixed-size column on the theme's b12 background. Each row gets four
 * PreferGenreType entries built from a code and a label. In each label, a newline separates the
 * emoji from the word. Each row also gets preset values for the selected service type and genre.
 * Clicks on either row go through lambdas to a pair of private handlers for that row, which
 * receive the clicked ServiceType or PreferGenreType.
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
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType

object GenreOnboardingLambda {
    private fun onNovelServiceSelected(it: ServiceType) {}
    private fun onNovelGenreSelected(it: PreferGenreType) {}
    private fun onComicServiceSelected(it: ServiceType) {}
    private fun onComicGenreSelected(it: PreferGenreType) {}
    @Composable
    fun content() {
        // The color palette is read once and shared by the background and the divider below.
        val color = LocalSeriesColor.current
        // The column is fixed at 320 by 200 dp, so it does not grow with its content. Both rows
        // and the divider must share that space.
        Column(
            modifier = Modifier
                .background(color.b12)
                .size(width = 320.dp, height = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // selectedServiceType NOVEL matches this row's serviceType. The selected genre uses
            // the same code and label as the second list entry, so this row gets a preselected
            // service and genre.
            DestinyBottomSheetOnboardingButton(
                serviceType = ServiceType.NOVEL,
                genres = listOf(
                    PreferGenreType("ROMANCE_NOVEL", "❤️\n로맨스"),
                    PreferGenreType("FANTASY_NOVEL", "🦄\n판타지"),
                    PreferGenreType("ROMANCE_FANTASY_NOVEL", "🔮\n로판"),
                    PreferGenreType("CHIVALRY_NOVEL", "⚔️\n무협")
                ),
                selectedServiceType = ServiceType.NOVEL,
                selectedGenre = PreferGenreType("FANTASY_NOVEL", "🦄\n판타지"),
                onClickServiceType = { onNovelServiceSelected(it) },
                onClickGenre = { onNovelGenreSelected(it) }
            )
            // A 1 dp divider in color.l01 sits between the two rows.
            HorizontalDivider(
                thickness = 1.dp,
                color = color.l01
            )
            // Both preset selections here are the same values passed to the novel row above:
            // service type NOVEL and the FANTASY_NOVEL genre.
            DestinyBottomSheetOnboardingButton(
                serviceType = ServiceType.COMIC,
                genres = listOf(
                    PreferGenreType("ROMANCE_COMIC", "🩷\n순정"),
                    PreferGenreType("DRAMA_COMIC", "☕\n드라마"),
                    PreferGenreType("CHIVALRY_WEBTOON", "⚔️\n무협"),
                    PreferGenreType("BOY_COMIC", "⭐\n소년")
                ),
                selectedServiceType = ServiceType.NOVEL,
                selectedGenre = PreferGenreType("FANTASY_NOVEL", "🦄\n판타지"),
                onClickServiceType = { onComicServiceSelected(it) },
                onClickGenre = { onComicGenreSelected(it) }
            )
        }
    }
}
