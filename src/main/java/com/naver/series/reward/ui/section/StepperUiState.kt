/*
 * Holds a stepper's expanded and animation flags, with a collapsed, non-animated default and a
 * Saver so the state survives saved-instance restore.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

internal data class StepperUiState(
    val expanded: Boolean,
    val animationsEnabled: Boolean,
) {
    companion object {
        /**
         * Both flags start false, the same animation flag that restore produces.
         */
        val defaultState = StepperUiState(
            expanded = false,
            animationsEnabled = false,
        )

        // Only the expanded flag is saved; animations are disabled after restore.
        val saver: Saver<StepperUiState, *> = listSaver(
            save = { state ->
                listOf(
                    state.expanded,
                )
            },
            restore = { values ->
                StepperUiState(values[0] as Boolean, false)
            },
        )
    }
}
