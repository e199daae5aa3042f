/*
 * Collects editor UI states into an EditorUiStateCollector that receives this coroutine scope.
 */
package com.naver.series.feature.viewer.novel.fragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectEditorState(fragment: ImageExtractFragment) {
    fragment.viewModelInstance.editorUiState.collect(EditorUiStateCollector(this, fragment))
}
