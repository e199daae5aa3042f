/*
 * Draws a checkbox icon in two forms. One keeps its value in a SeriesCheckBoxState, flips it on
 * tap and reports the new value. The other is stateless and is driven by a checked flag.
 * rememberSeriesCheckBoxState creates the state and keeps it through saved-state restoration.
 */
package com.naver.series.common.ui.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.extension.kotlin.trueOrNull

/**
 * Compose를 이용하여 체크박스를 표시한다. onCheckedChange 콜백을 전달하지 않으면 경고 등의 알림용 아이콘이 된다.
 *
 * @param modifier Modifier
 * @param state SeriesCheckBoxState
 * @param onCheckedChange (Boolean) -> Unit
 */
@Composable
fun SeriesCheckBox(
    modifier: Modifier = Modifier,
    state: SeriesCheckBoxState = rememberSeriesCheckBoxState(),
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center
    ) {
        var imageModifier = Modifier.size(28.dp)
        // The click handler is attached only when a callback is given; without one, taps on the
        // icon do nothing.
        onCheckedChange?.let {
            imageModifier = imageModifier.clickable {
                // The state is flipped before the callback runs, so the callback gets the new
                // value: false becomes true, then onCheckedChange(true) is called.
                state.isChecked = !state.isChecked
                onCheckedChange(state.isChecked)
            }
        }
        // The on icon is chosen whenever trueOrNull() returns non-null for the current value; any
        // other result shows the off icon.
        val id = if (state.isChecked.trueOrNull() != null) {
            R.drawable.ic_checkbox_on_28
        } else {
            R.drawable.ic_checkbox_off_28
        }
        // The caller's modifier is chained after the internal size and click handler, so it adds
        // to them rather than replacing them.
        SeriesSvgImage(
            modifier = imageModifier
                .then(modifier),
            resId = id,
            contentScale = ContentScale.None
        )
    }
}

/**
 * Compose를 이용하여 체크박스를 표시한다.
 * 상태관리가 필요없는 state less 버전이다.
 *
 * @param modifier Modifier
 * @param checked Boolean
 * @param resId Int
 */
@Composable
fun SeriesCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    @DrawableRes resId: Int = R.drawable.ic_checkbox_off_28
) {
    Box(
        modifier = Modifier.size(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // resId only replaces the off icon: checked = true always shows ic_checkbox_on_28, while
        // checked = false with another drawable passed as resId shows that drawable.
        val id = if (checked.trueOrNull() != null) R.drawable.ic_checkbox_on_28 else resId
        val painter = painterResource(id = id)

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .then(modifier),
            contentScale = ContentScale.None
        )

    }
}

@Composable
fun rememberSeriesCheckBoxState(
    checked: Boolean = false,
): SeriesCheckBoxState {
    // The checked argument only seeds the first creation; after that the remembered or restored
    // value wins, and later changes to the argument are ignored.
    return rememberSaveable(saver = SeriesCheckBoxState.Companion.Saver) {
        SeriesCheckBoxState(checked)
    }
}
