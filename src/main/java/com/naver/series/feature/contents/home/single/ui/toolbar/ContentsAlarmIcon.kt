/*
 * Draws a tappable bell Lottie icon whose frame shows whether the alarm is selected, placed after
 * a fixed 4.5dp left gap. A remembered flag tells the first onKeyUpdated call, which jumps
 * straight to the resting frame, from later calls, which play the animation between frames. Taps
 * never change the state here; the inverted value goes to the caller, which must pass a new
 * selected back in.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.a11y.A11yState
import com.naver.series.common.ui.a11y.toDescription
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsAlarmIcon(
    selected: Boolean,
    onClick: (selected: Boolean) -> Unit
) {
    // Remembered across recompositions and only set to true after the first onKeyUpdated run, so
    // just that first run skips animation.
    val isCompositionInitialized = remember { mutableStateOf(false) }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 좌측 4.5dp 여백을 Spacer 로 확보
        Spacer(modifier = Modifier.width(4.5.dp))

        val label = stringResource(R.string.gnb_toolbar_notification_content_description)
        // The read-out state tracks selected so screen readers announce the current toggle state.
        val a11yStates = if (selected) A11yState.SELECTED else A11yState.UNSELECTED
        // State description comes first, then the label, joined as "<state>, <label>".
        val contentDescription = "${a11yStates.toDescription()}, $label"
        // The key embeds selected, giving a distinct value per state, e.g.
        // "contents_alarm_icon_true" versus "contents_alarm_icon_false".
        LottieIcon(
            modifier = Modifier.padding(start = 5.dp),
            rawRes = R.raw.series_icon_bell,
            effectKey = "contents_alarm_icon_$selected",
            onKeyUpdated = { composition, lottieAnimatable ->
                val init = selected.trueOrNull()?.let {
                    // A selected bell rests at progress 0 and an unselected one at progress 1, the
                    // same end points the animated branch reaches.
                    0f
                } ?: 1f

                // 최초 구성 시에는 애니메이션 없이 현재 상태 위치로 이동
                if (!isCompositionInitialized.getAlarmFlag()) {
                    // The first run only jumps to the resting frame, so a screen opened with the
                    // alarm already on does not play the transition.
                    lottieAnimatable.snapTo(composition, progress = init)
                } else {
                    // Selected starts at 1 with speed -1 and plays backward to 0; unselected
                    // starts at 0 with speed 1 and plays forward to 1.
                    val progress = if (selected) 1f else 0f
                    val speed = if (selected) -1f else 1f
                    lottieAnimatable.animate(
                        composition,
                        initialProgress = progress,
                        speed = speed
                    )
                }
                isCompositionInitialized.setAlarmFlag(true)
            },
            onClick = {
                onClick(!selected)
            },
            animationModifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit,
            contentDescription = contentDescription
        )
    }
}

/**
 * Read and write the first-run flag; writing value updates the MutableState itself.
 */
private fun MutableState<Boolean>.getAlarmFlag(): Boolean = value

private fun MutableState<Boolean>.setAlarmFlag(newValue: Boolean) {
    value = newValue
}
