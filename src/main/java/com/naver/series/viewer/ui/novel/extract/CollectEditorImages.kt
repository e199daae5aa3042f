/*
 * Loads each image from the view model's editorImages flow into the editor and shows the editor's
 * bitmap, or logs and toasts when loading fails; the popup dialog is hidden after either outcome.
 */
package com.naver.series.viewer.ui.novel.extract

import com.naver.series.extension.showToast
import com.nhn.android.nbooks.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import com.naver.series.logging.Logger

private suspend fun ImageExtractFragment.collectEditorImages(scope: CoroutineScope) =
    viewModel.editorImages
        .collect {
            val result = runCatching {
                // saveMutex keeps this update from overlapping other holders of the same lock.
                saveMutex.withLock {
                    editor.setImage(it)
                }
            }

            if (result.isSuccess) {
                binding.editorImage.setImageBitmap(editor.bitmap)
            }

            result.onFailure {
                Logger.d("Failed to update editor: $it")
                showToast(R.string.image_extract_fail_to_load_user_image)
            }

            popupDialog.hide()
        }
