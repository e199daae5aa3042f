/*
 * Maps a physical key event to page-turn callbacks and reports whether the event was consumed. The
 * checks run in a fixed order. Auto mode swallows arrow keys and scroll mode swallows left and
 * right. Then, on key down, left or volume-up moves back and right or volume-down moves forward,
 * each first calling the release timer, while an open settings panel turns the press into a
 * dismiss. On key up only the two volume key codes are consumed.
 */
package com.naver.series.feature.viewer.novel.delegate

import android.view.KeyEvent
import com.naver.series.feature.viewer.novel.extension.isLeftKey
import com.naver.series.feature.viewer.novel.extension.isRightKey
import com.naver.series.feature.viewer.novel.extension.isUpOrDownKey
import com.naver.series.feature.viewer.novel.extension.isVolumeDownKey
import com.naver.series.feature.viewer.novel.extension.isVolumeUpKey

/**
 * 소설 뷰어의 물리 키 입력 처리를 담당하는 객체.
 */
object NovelViewerInputHandler {
    /**
     * 키 입력 흐름을 처리한다.
     * @param isRunningAutoMode 자동 넘김 실행 여부
     * @param isVolumeKeyMoveEnable 볼륨키 페이지 전환 활성화 여부
     * @return 이벤트를 소비했으면 true, 아니면 false
     */
    fun handleKeyEvent(
        event: KeyEvent,
        isRunningAutoMode: Boolean,
        isScrollMode: Boolean,
        isVolumeKeyMoveEnable: Boolean,
        isSettingsVisible: Boolean,
        onDismissSettings: () -> Unit,
        onMovePreviousPage: () -> Unit,
        onMoveNextPage: () -> Unit,
        onSetReleaseTimer: () -> Unit,
    ): Boolean {
        val keyCode = event.keyCode
        val isLeft = keyCode.isLeftKey()
        val isRight = keyCode.isRightKey()
        val isVertical = keyCode.isUpOrDownKey()

        // In auto mode no callback runs: arrow keys are consumed, and any other key, such as a
        // volume key, returns false.
        if (isRunningAutoMode) {
            val imp = isVertical || isLeft || isRight
            return imp
        }

        // In scroll mode left and right are swallowed on both down and up, while up and down keys
        // fall through to the action checks.
        if (isScrollMode && (isLeft || isRight)) {
            return true
        }

        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // 상하 키는 보조 처리가 없으므로 이벤트를 소비하고 종료한다.
                if (isVertical) return true

                when {
                    // Volume keys reach these branches only as the extension decides with
                    // isVolumeKeyMoveEnable; otherwise they hit else and key down returns false.
                    isLeft || keyCode.isVolumeUpKey(isVolumeKeyMoveEnable) -> {
                        // While settings are shown the press only dismisses them and no page
                        // moves, yet the event still counts as consumed.
                        runUnlessSettingsVisible(isSettingsVisible, onDismissSettings) {
                            runThenMovePrevious(onSetReleaseTimer, onMovePreviousPage)
                        }
                    }

                    isRight || keyCode.isVolumeDownKey(isVolumeKeyMoveEnable) -> {
                        runUnlessSettingsVisible(isSettingsVisible, onDismissSettings) {
                            runThenMoveNext(onSetReleaseTimer, onMoveNextPage)
                        }
                    }

                    else -> return false
                }
                true
            }

            KeyEvent.ACTION_UP -> {
                // Volume key releases are consumed whatever isVolumeKeyMoveEnable is, while arrow
                // releases return false.
                keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
            }

            else -> false
        }
    }

    private fun runThenMovePrevious(
        onSetReleaseTimer: () -> Unit,
        onMovePreviousPage: () -> Unit,
    ) {
        onSetReleaseTimer()
        onMovePreviousPage()
    }

    private fun runThenMoveNext(
        onSetReleaseTimer: () -> Unit,
        onMoveNextPage: () -> Unit,
    ) {
        onSetReleaseTimer()
        onMoveNextPage()
    }

    private fun runUnlessSettingsVisible(
        isSettingsVisible: Boolean,
        onDismissSettings: () -> Unit,
        action: () -> Unit,
    ) {
        if (isSettingsVisible) {
            onDismissSettings()
        } else {
            action()
        }
    }
}
