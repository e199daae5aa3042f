/*
 * Exposes whether the soft keyboard is showing as Compose state. keyboardAsState registers a
 * pre-draw listener on the hosting view. Before each frame, the listener reads the root window
 * insets and writes IME visibility into a remembered MutableState through the private helpers. The
 * composable returns that value through rememberUpdatedState, and the listener is removed when the
 * effect leaves composition.
 */
package com.naver.webtoon.comment.presenter

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 키보드 노출 여부를 변경하는 함수
 *
 * @param isVisible 키보드 노출 여부
 */
private fun updateImeVisible(
    imeVisible: MutableState<Boolean>,
    isVisible: Boolean,
) {
    imeVisible.setImeVisibleState(isVisible)
}

@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    // Remembered across recompositions; it stays false until the first pre-draw pass runs the
    // listener.
    val imeVisible = remember { mutableStateOf(false) }
    // Keyed on density, so a density change disposes the old listener and registers a fresh one.
    DisposableEffect(LocalDensity.current) {
        val keyboardListener = ViewTreeObserver.OnPreDrawListener {
            // When the view has no root insets, for example before it is attached, visibility is
            // taken as false.
            view.updateImeVisibility(
                imeVisible = imeVisible,
            )
            // Returning true lets the draw proceed; the listener only observes.
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(keyboardListener)

        onDispose {
            view.viewTreeObserver.removeOnPreDrawListener(keyboardListener)
        }
    }

    // Reading the state here subscribes this composable, so each change written by the listener
    // triggers recomposition.
    return rememberUpdatedState(newValue = imeVisible.readImeVisible())
}

/**
 * 키보드 표시/숨김 상태를 갱신한다.
 */
private fun View.updateImeVisibility(
    imeVisible: MutableState<Boolean>,
) = updateImeVisible(
    imeVisible = imeVisible,
    isVisible = ViewCompat.getRootWindowInsets(this)
        ?.isVisible(WindowInsetsCompat.Type.ime())
        ?: false,
)

/**
 * 키보드 표시 여부를 읽는다.
 */
private fun MutableState<Boolean>.readImeVisible(): Boolean = value

/**
 * 키보드 표시 여부를 갱신한다.
 */
private fun MutableState<Boolean>.setImeVisibleState(isVisible: Boolean) {
    value = isVisible
}
