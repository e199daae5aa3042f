/*
 * Wraps content in a Box that, each time it is positioned, stores in a remembered float state what
 * share of its area lies on screen and outside the overlay rectangles. A coroutine started on each
 * resume polls that state and calls onImpression once the share has stayed above one half for a
 * second. The float state is the only link between the measuring side and the polling side.
 */
package com.naver.series.common.ui.compose.component

import android.os.SystemClock
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.naver.series.common.ui.compose.theme.LocalOverlayBoundsMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import timber.log.Timber

@Composable
fun SeriesGlobalImpressionTrack(
    key: Any?,
    modifier: Modifier = Modifier,
    onImpression: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val overlayBoundsMap = LocalOverlayBoundsMap.current
    // Starts at 0, so the polling loop counts nothing until the first layout callback has written
    // a ratio.
    val visibleRatio = remember { mutableFloatStateOf(0f) }

    // 가시 영역 비율이 50%를 넘은 상태로 1초 이상 유지되면 onImpression 호출
    LifecycleResumeEffect(key) {
        // Polls every 100 ms and stops after firing. Each resume or key change restarts the count
        // from null, so onImpression can fire again after a pause and resume.
        val job = scope.launch {
            var monitorStartTime: Long? = null
            while (true) {
                val now = SystemClock.elapsedRealtime()
                val currentRatio = visibleRatio.floatValue
                when {
                    // Exactly 0.5 does not count. The first visible tick only records the start,
                    // so with visible ticks at 0, 100, …, 1000 ms the callback fires on the 1000
                    // ms tick.
                    currentRatio > 0.5f -> {
                        if (monitorStartTime == null) {
                            monitorStartTime = now
                        } else if ((now - monitorStartTime) >= 1_000L) {
                            onImpression.invoke()
                            break
                        }
                    }
                    else -> monitorStartTime = null
                }
                delay(100L)
            }
        }

        onPauseOrDispose {
            // Stops polling when paused or when the key changes, so time spent paused never counts
            // toward the second.
            job.cancel()
        }
    }

    Box(
        modifier = modifier
            .onGloballyPositioned {
                scope.launch {
                    try {
                        val displayMetrics = context.resources.displayMetrics
                        val maxWidth = displayMetrics.widthPixels
                        val maxHeight = displayMetrics.heightPixels
                        // Clamps the window bounds to the display size so off-screen parts are
                        // dropped; e.g. a 400 px tall box with its top at -100 keeps 300 px of
                        // height.
                        val bounds = it.boundsInWindow().let {
                            Rect(
                                it.left.coerceIn(0f, maxWidth.toFloat()),
                                it.top.coerceIn(0f, maxHeight.toFloat()),
                                it.right.coerceIn(0f, maxWidth.toFloat()),
                                it.bottom.coerceIn(0f, maxHeight.toFloat()),
                            )
                        }
                        val occludedArea: Float = overlayBoundsMap.values.fold(0f) { acc, overlayRect ->
                            val intersect = bounds.intersect(overlayRect)
                            // Rectangles that do not touch give a negative width or height, which
                            // maxOf turns into zero area.
                            acc + maxOf(intersect.right - intersect.left, 0f) * maxOf(intersect.bottom - intersect.top, 0f)
                        }

                        val currentArea = maxOf((bounds.right - bounds.left) * (bounds.bottom - bounds.top) - occludedArea, 0f)
                        val componentArea = it.size.width * it.size.height
                        // A zero-sized box gives 0f / 0, which is NaN and fails the > 0.5 test.
                        visibleRatio.floatValue = currentArea / componentArea
                    } catch (e: Exception) {
                        // 1퍼센트 확률로만 로깅하여 에러 로그에 대한 발송량을 줄이도록 설정
                        if (Random.nextInt(100) == 0) {
                            Timber.tag("SeriesImpressionTracker").w(e)
                        }
                        // Resetting to 0 makes the polling loop drop any running timer.
                        visibleRatio.floatValue = 0f
                    }
                }
            },
        content = content,
    )
}
