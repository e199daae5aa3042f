/*
 * Saves a MutableState<SelectedContents> as the list [mode name, items] and restores it
 * defensively. Restore returns null when the mode cannot be read, and Compose then falls back to
 * its initial value.
 */
package com.naver.series.feature.locker.common.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents

val SelectedContentsSaver: Saver<MutableState<SelectedContents>, Any> = listSaver(
    save = { mutableState ->
        saveSelectedContentsState(mutableState)
    },
    restore = { savedList ->
        restoreSelectedContentsState(savedList)
    },
)

private fun saveSelectedContentsState(
    mutableState: MutableState<SelectedContents>,
): List<Any> {
    val state = mutableState.value
    // The item set is copied into a list, so the saved form is a plain list of ints.
    return listOf(state.mode.name, state.items.toList())
}

private fun restoreSelectedContentsState(
    savedList: List<Any?>,
): MutableState<SelectedContents>? {
    // A missing or non-string mode aborts the restore with null instead of throwing.
    val modeName = savedList[0] as? String ?: return null
    // An unknown mode name makes valueOf throw; the exception is caught and also turned into null.
    val mode = try {
        SelectMode.valueOf(modeName)
    } catch (e: Exception) {
        null
    } ?: return null

    // Keeps only Int elements, so a saved [3, "x", 7] restores as {3, 7}. A missing or non-list
    // value becomes an empty selection.
    val items = (savedList[1] as? List<*>)?.filterIsInstance<Int>()?.toSet() ?: emptySet()

    return mutableStateOf(
        SelectedContents(
            mode = mode,
            items = items,
        ),
    )
}
