/*
 * Draws one centered row whose outer two slots switch on isEvent. When isEvent is false, it shows
 * the label text at the start and a more icon at the end. When isEvent is true, it shows an event
 * badge at the start and a participation status text at the end. The name sits between them, with
 * a 4 dp spacer on each side. eventInfo must always be passed, but only the event branch reads it.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.feature.viewer.common.compose.theme.ViewerThemeColors

/**
 * 연관 정보 콘텐츠 (EndViewCard 내부)
 * 이벤트이면 배지와 참여 상태를, 아니면 라벨과 더보기 아이콘을 보여준다.
 *
 * @param isEvent 이벤트 여부
 * @param label 이벤트가 아닐 때 앞에 보이는 라벨
 * @param colors 테마 색상
 * @param name 가운데에 보이는 이름
 * @param eventInfo 이벤트 참여 정보 (이벤트일 때만 사용)
 */
@Composable
internal fun BoxScope.RelatedInfoContent(
    isEvent: Boolean,
    label: String,
    colors: ViewerThemeColors,
    name: String,
    eventInfo: EventInfo,
) {
    // Arrangement.Center centers the badge or label, name and end slot as one group when the name
    // is short.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This start slot and the end slot below test the same isEvent flag, so label pairs with
        // icon and badge pairs with status text.
        if (!isEvent) {
            SeriesText(
                text = label,
                color = colors.textTertiary,
                appearance = SeriesTextAppearance.BODY3,
            )
        } else {
            // The badge has a fixed 28×12 dp size and no content description.
            Image(
                painter = painterResource(com.naver.series.feature.viewer.common.R.drawable.ic_textbadge_event),
                contentDescription = null,
                modifier = Modifier.size(width = 28.dp, height = 12.dp),
            )
        }
        Spacer(Modifier.width(4.dp))
        // weight(1f, fill = false) lets a long name shrink and ellipsize on one line. A short name
        // takes only its own width, which keeps the centering intact.
        SeriesText(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            color = colors.textPrimary,
            maxLines = 1,
            appearance = SeriesTextAppearance.BODY3,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.width(4.dp))
        if (!isEvent) {
            Icon(
                painter = painterResource(com.naver.series.feature.viewer.common.R.drawable.viewer_end_next_content_more),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colors.iconTint,
            )
        } else {
            // Only AVAILABLE counts as open for participation. Any other ParticipationStatus value
            // shows the participated text.
            val available = eventInfo.participationStatus == ParticipationStatus.AVAILABLE
            // The status text and its color both follow available: the accent color marks the open
            // state, and the tertiary color marks every other state.
            SeriesText(
                text = stringResource(
                    if (available) {
                        com.naver.series.feature.viewer.common.R.string.event_participate
                    } else {
                        com.naver.series.feature.viewer.common.R.string.event_participated
                    }
                ),
                color = if (available) colors.textAccent else colors.textTertiary,
                appearance = SeriesTextAppearance.BODY4,
                weight = FontWeight.Bold,
            )
        }
    }
}
