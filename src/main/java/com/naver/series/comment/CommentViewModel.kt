/*
 * Keeps the ids of comments deleted on this screen in SavedStateHandle, so the list survives
 * process recreation and is observed as a StateFlow.
 */
package com.naver.series.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CommentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts empty, and each write under DELETED_COMMENT_ID_KEY below is emitted here.
     */
    val deletedCommentIds: StateFlow<List<String>> =
        savedStateHandle.getStateFlow(DELETED_COMMENT_ID_KEY, emptyList<String>())

    fun addDeletedCommentId(id: String) {
        viewModelScope.launch {
            // Copies the current list, appends the id (duplicates are kept) and stores the new
            // list, so the flow emits a changed value.
            val currentDeletedCommentIdList = deletedCommentIds.first().toMutableList()
            currentDeletedCommentIdList.add(id)
            savedStateHandle[DELETED_COMMENT_ID_KEY] = currentDeletedCommentIdList
        }
    }

    companion object {
        private const val DELETED_COMMENT_ID_KEY = "deletedCommentIdList"
    }
}
