/*
 * Prepares a SinglePickerDialog for picking a highlight or memo to edit: it sets the shared
 * selection state, a title from a string resource, and an item-selected callback.
 */
package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R
import dialogs.SinglePickerDialog
import picker.SelectionState

internal class NovelViewerActivityPickerConfigurer(val selection: SelectionState, val activity: NovelViewerActivity) : Function1<SinglePickerDialog, Unit> {

    override fun invoke(p1: SinglePickerDialog) {
        configurePicker(p1)
    }

    fun configurePicker(dialog: SinglePickerDialog) {
        dialog.setSelection(this.selection)
        dialog.setTitle(this.activity.getString(R.string.novel_viewer_highlight_and_memo_select_for_edit_title))
        // The callback gets this same SelectionState instance, so dialog and callback share one
        // state.
        dialog.setOnItemSelected(NovelViewerActivityPickerSelectionAction(this.selection, this.activity))
    }
}
