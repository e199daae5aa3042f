/*
 * Classifies Android key codes for viewer navigation; volume keys count only when the caller's
 * enable flag is true.
 */
package com.naver.series.feature.viewer.novel.extension

import android.view.KeyEvent

/**
 * Shoulder buttons R1 and L1 are treated like the matching D-pad arrows.
 */
fun Int.isRightKey() = this == KeyEvent.KEYCODE_DPAD_RIGHT
        || this == KeyEvent.KEYCODE_BUTTON_R1

fun Int.isLeftKey() = this == KeyEvent.KEYCODE_DPAD_LEFT
        || this == KeyEvent.KEYCODE_BUTTON_L1

fun Int.isUpOrDownKey() = this == KeyEvent.KEYCODE_DPAD_UP
        || this == KeyEvent.KEYCODE_DPAD_DOWN

fun Int.isVolumeDownKey(enable: Boolean) = this == KeyEvent.KEYCODE_VOLUME_DOWN && enable

fun Int.isVolumeUpKey(enable: Boolean) = this == KeyEvent.KEYCODE_VOLUME_UP && enable
