/*
 * Draws one full-width row for the next volume: a cropped 50×66 dp thumbnail with only its left
 * corners rounded, a weighted two-line text column, and a trailing 14 dp arrow icon. The title
 * line picks one of two string resources by volume.free and fills in nextViewTitleFormat. The
 * second line joins a volume name with an optional subtitle. Every color comes from the given
 * ViewerThemeColors, and the row keeps no state of its own.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.domain.model.viewer.ViewerVolume
import com.naver.series.feature.viewer.common.compose.theme.ViewerThemeColors

/**
 * 다음 회차 이어서 보기 콘텐츠 (EndViewCard 내부)
 *
 * @param volume 다음 권 정보
 * @param nextViewTitleFormat 제목 문자열에 넣고 권 번호 뒤에 붙이는 단위 문자열
 * @param colors 테마 색상
 */
@Composable
fun BoxScope.NextVolumeContent(
    volume: ViewerVolume,
    nextViewTitleFormat: String,
    colors: ViewerThemeColors
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The image box is fixed at 50×66 dp and ContentScale.Crop fills it without stretching.
        // Only the start corners are clipped, so the rounding shows on the left edge alone.
        SeriesImage(
            model = volume.thumbnailUrl,
            modifier = Modifier
                .size(width = 50.dp, height = 66.dp)
                .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)),
            placeholder = ColorPainter(colors.imagePlaceholder),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the column whatever width the fixed image and icon leave over, so long
        // text is ellipsized and the icon stays in view.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 15.dp),
        ) {
            // Both string resources take nextViewTitleFormat as their format argument, so the same
            // unit string shows up in the title whether the volume is free or not.
            SeriesText(
                text = androidx.compose.ui.res.stringResource(
                    if (volume.free) {
                        com.naver.series.feature.viewer.common.R.string.viewer_next_view_title_with_free
                    } else {
                        com.naver.series.feature.viewer.common.R.string.viewer_next_view_title_with_none_free
                    },
                    nextViewTitleFormat,
                ),
                color = colors.textPrimary,
                maxLines = 1,
                appearance = com.naver.series.common.ui.compose.component.text.SeriesTextAppearance.BODY2,
                weight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
            )
            // When displayVolumeName is null, the fallback joins the number and the unit with no
            // space between them: volumeNo 12 with nextViewTitleFormat "vol" gives "12vol".
            val displayName = volume.displayVolumeName
                ?: "${volume.volumeNo}$nextViewTitleFormat"
            // Reading subtitle into a local lets the null check below smart-cast it.
            val subtitle = volume.subtitle
            // A single space separates name and subtitle, so "12vol" and "Prologue" become "12vol
            // Prologue". When there is no subtitle, only the name shows.
            SeriesText(
                text = if (subtitle != null) "$displayName $subtitle" else displayName,
                color = colors.textSecondary,
                appearance = com.naver.series.common.ui.compose.component.text.SeriesTextAppearance.CAPTION1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The icon is decorative: contentDescription is null, so accessibility services skip it.
        // The 14 dp end padding keeps it away from the card edge.
        Icon(
            painter = painterResource(com.naver.series.feature.viewer.common.R.drawable.viewer_end_next_content_more),
            contentDescription = null,
            tint = colors.iconTint,
            modifier = Modifier
                .padding(end = 14.dp)
                .size(14.dp),
        )
    }
}
