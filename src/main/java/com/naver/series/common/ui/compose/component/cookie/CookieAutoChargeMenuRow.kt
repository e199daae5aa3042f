/*
 * Draws one tappable auto-charge menu row with a thin divider under it, and picks the icon, badge
 * and trailing text from the sealed CookieAutoChargeMenuRowState. A Subscribed state uses isOn to
 * choose the ON or OFF icon and badge, and shows its already styled statusText. A NotSubscribed
 * state shows the ON icon and no badge, and shows its plain guideText. The caller's onClick covers
 * the whole row, but the divider sits outside the clickable area.
 */
package com.naver.series.common.ui.compose.component.cookie

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * 쿠키 자동충전 메뉴 행.
 *
 * 아이콘(ON/OFF)·자동충전 워드마크·ON/OFF 배지·현재 상태 텍스트·화살표를 Row에 배치합니다.
 *
 * @param state 현재 상태 [CookieAutoChargeMenuRowState]
 * @param onClick 행 클릭 콜백
 * @param modifier 최상위 Column에 적용
 * @param values Row 내부 콘텐츠 패딩
 */
@Composable
fun CookieAutoChargeMenuRow(
    state: CookieAutoChargeMenuRowState,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    onClick: () -> Unit,
) {
    // Theme colors come from the composition local: t01 tints the wordmark, t02 colors the status
    // text, b22 tints the arrow and l02 colors the divider.
    val seriesColors = LocalSeriesColor.current

    // NotSubscribed always gets the ON icon, so only a Subscribed state with isOn false shows the
    // OFF icon.
    val iconRes = when (state) {
        is CookieAutoChargeMenuRowState.Subscribed ->
            if (state.isOn) R.drawable.ic_cookie_auto_charge_on else R.drawable.ic_cookie_auto_charge_off
        is CookieAutoChargeMenuRowState.NotSubscribed ->
            R.drawable.ic_cookie_auto_charge_on
    }
    // The guideText of NotSubscribed is wrapped in an unstyled AnnotatedString, so both branches
    // can feed the same SeriesText below.
    val statusText: AnnotatedString = when (state) {
        is CookieAutoChargeMenuRowState.Subscribed -> state.statusText
        is CookieAutoChargeMenuRowState.NotSubscribed -> AnnotatedString(state.guideText)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before both padding calls, so the touch target includes the caller's
        // values padding and the fixed 17dp vertical padding. The divider below is not part of it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(values)
                .padding(vertical = 17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The state icon is a fixed 20dp square and gets no contentDescription here.
            SeriesImage(
                model = iconRes,
                modifier = Modifier.size(20.dp),
            )

            // The wordmark is tinted with the theme's t01 color and carries the menu title as its
            // content description, so the title text lives in the image.
            SeriesImage(
                model = R.drawable.ic_cookie_auto_charge_wordmark,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(76.dp, 13.dp),
                contentDescription = stringResource(R.string.cookie_auto_charge_menu_title),
                colorFilter = ColorFilter.tint(seriesColors.t01),
            )

            // The badge appears only for Subscribed states. Its width depends on isOn (19dp when
            // ON, 24dp when OFF), its height is 10dp, and its label string follows the same ON or
            // OFF choice.
            if (state is CookieAutoChargeMenuRowState.Subscribed) {
                SeriesImage(
                    model = if (state.isOn) R.drawable.ic_cookie_auto_charge_on_badge
                    else R.drawable.ic_cookie_auto_charge_off_badge,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(
                            width = if (state.isOn) 19.dp else 24.dp,
                            height = 10.dp,
                        ),
                    contentDescription = stringResource(
                        if (state.isOn) R.string.cookie_auto_charge_on_label
                        else R.string.cookie_auto_charge_off_label
                    ),
                )
            }

            // weight(1f) gives the status text all the width left between the badge or wordmark
            // and the arrow, and TextAlign.End pushes the text against the arrow.
            SeriesText(
                text = statusText,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 4.dp),
                color = seriesColors.t02,
                appearance = SeriesTextAppearance.CAPTION1,
                textAlign = TextAlign.End,
            )

            // The trailing 12dp arrow is an SVG image tinted with b22.
            SeriesSvgImage(
                modifier = Modifier.size(12.dp),
                resId = R.drawable.ic_arrow_more_12,
                colorFilter = ColorFilter.tint(seriesColors.b22),
            )
        }

        // The divider is 0.5dp thick and sits inside the Column after the Row, so it spans the
        // width given by the caller's modifier.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = seriesColors.l02,
        )
    }
}
