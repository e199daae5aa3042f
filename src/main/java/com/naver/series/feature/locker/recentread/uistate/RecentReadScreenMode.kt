/*
 * Defines the three display modes of the recent-read screen, along with a Compose Saver. The Saver
 * stores a MutableState of the mode as its ordinal Int, so the mode can be rebuilt from saved
 * state.
 */
package com.naver.series.feature.locker.recentread.uistate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

enum class RecentReadScreenMode {
    LIST, EMPTY, FILTER_EMPTY;

    companion object {
        val Saver: Saver<MutableState<RecentReadScreenMode>, Int> = object : Saver<MutableState<RecentReadScreenMode>, Int> {
            override fun SaverScope.save(value: MutableState<RecentReadScreenMode>): Int? {
                return with (value.value.ordinal) {
                    return@with if (this >= 0 && this < entries.size) {
                        this
                    } else {
                        null
                    }
                }
            }

            override fun restore(value: Int): MutableState<RecentReadScreenMode>? {
                // getOrNull maps an unknown Int, such as 5, to null, so restore returns null
                // instead of throwing. A stored 2 restores FILTER_EMPTY.
                return with(entries.getOrNull(value)) {
                    return@with if (this != null) mutableStateOf(this) else null
                }
            }
        }
    }
}
