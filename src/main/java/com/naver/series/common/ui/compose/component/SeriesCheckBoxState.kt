/*
 * Holds a checkbox's checked flag in Compose snapshot state, so composables that read isChecked
 * recompose when it changes. A Saver stores the flag so rememberSaveable can restore it.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class SeriesCheckBoxState(initialChecked: Boolean) {

    private val checked: MutableState<Boolean> = mutableStateOf(initialChecked)

    var isChecked: Boolean
        get() {
            return checked.value
        }
        set(value) {
            checked.value = value
        }


    companion object {

        /**
         * Saves the flag as a one-element list; restore reads index 0 back as a Boolean and builds
         * a new state from it.
         */
        private val stateSaver = listSaver<SeriesCheckBoxState, Any>(
            save = {
                listOf(
                    it.isChecked,
                )
            },
            restore = {
                SeriesCheckBoxState(
                    initialChecked = it[0] as Boolean
                )
            }
        )

        val Saver: Saver<SeriesCheckBoxState, *> get() = stateSaver
    }
}
