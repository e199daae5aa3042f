/*
 * Applies each editor UI state to the fragment's editor while holding its save mutex. On success
 * the image view shows the editor's bitmap. On any thrown error the code logs it and shows a
 * load-failure toast. The loading dialog is dismissed in both cases.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.extension.android.ui.showToast
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractEditorUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

internal class EditorUiStateCollector(
    private val scope: CoroutineScope,
    private val fragment: ImageExtractFragment
): FlowCollector<NovelViewerImageExtractEditorUiState> {
    private suspend fun updateEditor(uiState: NovelViewerImageExtractEditorUiState) {
        runCatching {
            // Holding saveMutex keeps this update from running at the same time as other code that
            // locks the same mutex.
            fragment.saveMutex.withLock {
                fragment.editor.update(uiState)
            }
        }.onSuccess {
            fragment.fragmentBinding.imageView.setImageBitmap(fragment.editor.bitmap)
        }.onFailure {
            Timber.e("Failed to update editor: $it")
            fragment.showToast(R.string.image_extract_fail_to_load_user_image)
        }
        // This runs after both outcomes, so a failed load still closes the dialog.
        fragment.dialogManager.dismiss()
    }

    override suspend fun emit(value: NovelViewerImageExtractEditorUiState) {
        updateEditor(value)
    }
}
