/*
 * Draws the header shown above the cookie history: a rounded bar with the cookie count and a buy
 * button, then a strip with two checkbox filters. It keeps no state of its own. The count and both
 * filter flags come in as parameters, and each tap is only reported through the callbacks passed
 * in. The caller must therefore flip onlyFree or onlyExpire itself and recompose before a checkbox
 * changes. CookieHistoryCountRow is private and is used only by CookieHistoryHeaderSection.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.resource.R

/**
 * A Box lays the count row (start-aligned) and the button (end-aligned) on top of each other
 * instead of side by side. The 54dp minimum height lets the bar grow taller but never shorter.
 */
@Composable
private fun CookieHistoryCountRow(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val seriesColor = localSeriesColor.current
    // Modifier order matters here. Padding comes before clip and background, so the 16dp side
    // inset stays outside the grey surface. Clip comes before background, so the fill takes the
    // 4dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 54.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(seriesColor.b12)
    ) {
        // 쿠키 몇개 가지고 있는지에 대한 정보
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SeriesSvgImage(
                modifier = Modifier
                    .padding(start = 14.dp)
                    .size(20.dp),
                resId = R.drawable.ic_cookie_20
            )
            // The count is passed as the format argument of my_pass_count, so a count of 3 fills
            // the string's placeholder with 3.
            SeriesText(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.my_pass_count, count),
                appearance = SeriesTextAppearance.BODY3
            )
        }
        // 버튼
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 15.dp)
                .size(width = 70.dp, height = 32.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(seriesColor.b18)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The enclosing box has a fixed 70x32dp size, and clickable comes after clip, so the
            // touch ripple follows the rounded corners. The label is centered with 13dp on each
            // side.
            SeriesText(
                modifier = Modifier.padding(horizontal = 13.dp),
                text = stringResource(R.string.cookie_buy),
                color = seriesColor.t05,
                appearance = SeriesTextAppearance.CAPTION1,
                weight = FontWeight.Bold
            )
        }
    }
}

/**
 * The Column's height is fixed by headerHeight. The 16dp top padding is applied after height, so
 * it is taken from inside that height, and the count row and the 40dp filter strip must fit in
 * what remains.
 */
@Composable
fun CookieHistoryHeaderSection(
    count: Int,
    onlyFree: Boolean,
    onlyExpire: Boolean,
    onClickChargeCookie: () -> Unit,
    onToggleOnlyFree: () -> Unit,
    onToggleOnlyExpire: () -> Unit,
    modifier: Modifier = Modifier
) {
    val seriesColor = localSeriesColor.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(headerHeight)
            .padding(top = 16.dp)
    ) {
        // 쿠키 몇개 가지고 있는지에 대한 정보와 쿠키충전 버튼
        CookieHistoryCountRow(count = count, onClick = onClickChargeCookie)
        // 무료쿠키, 만료쿠키 필터
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(color = seriesColor.b09)
                .padding(start = 16.dp, top = 6.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole row, checkbox plus label, is the touch target, so tapping the text also
            // toggles. The checkbox gets no change callback of its own, so it only mirrors
            // onlyFree.
            Row(
                modifier = Modifier.clickable(onClick = onToggleOnlyFree),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SeriesCheckBox(
                    checked = onlyFree
                )
                SeriesText(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(R.string.my_cookie_free),
                    appearance = SeriesTextAppearance.BODY3
                )
            }
            // This 8dp gap separates the two filter groups.
            Spacer(modifier = Modifier.width(8.dp))
            // This follows the same pattern as the free filter, driven by onlyExpire and
            // onToggleOnlyExpire. The two flags are passed separately, so both can be checked at
            // once.
            Row(
                modifier = Modifier.clickable(onClick = onToggleOnlyExpire),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SeriesCheckBox(
                    checked = onlyExpire
                )
                SeriesText(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(R.string.my_cookie_expire),
                    appearance = SeriesTextAppearance.BODY3
                )
            }
        }
    }
}
