/*
 * Loads one content's detail and exposes it as two StateFlows: one for the toolbar title and one
 * for the intro page. A cold flow fetches the content through ProvideEndContentsUseCase using the
 * logged-in user id. Each exposed state maps that flow and is shared eagerly in viewModelScope, so
 * collection starts as soon as the ViewModel is built. Instances come from the assisted factory,
 * which provideFactory wraps for ViewModelProvider.
 */
package com.naver.series.contentsdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.contentsdetail.authorothers.ContentsIntroUiState
import com.naver.series.common.model.TagItem
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.end.usecase.ProvideEndContentsUseCase
import com.naver.series.login.SeriesLoginManager
import com.naver.series.data.model.viewer.end.EndContentsModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ContentsDetailViewModel @AssistedInject constructor(
    @Assisted val contentsNo: Int,
    private val provideEndContentsUseCase: ProvideEndContentsUseCase,
    private val seriesLoginManager: SeriesLoginManager
) : ViewModel() {
    @AssistedFactory
    interface ContentsDetailViewModelFactory {
        fun create(contentsNo: Int): ContentsDetailViewModel
    }

    /**
     * As a cold flow, this runs once per collector, so each of the two stateIn calls below invokes
     * the use case. Nothing is emitted, and the states keep their initial values, when contentsNo
     * is 0 or less or the result does not succeed.
     */
    private val contents: Flow<EndContentsModel> = flow {
        if (contentsNo > 0) {
            val userId = seriesLoginManager.getUserId() ?: ""
            val result = provideEndContentsUseCase(ProvideEndContentsUseCase.EndContentsKey(contentsNo, userId))
            if (result.succeeded()) {
                emit(result.requireData()!!.contents)
            }
        }
    }

    val contentsDetailUiState: StateFlow<ContentsDetailUiState> = contents.map {
        ContentsDetailUiState(
            toolbarTitle = it.title
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentsDetailUiState(""))

    val contentsIntroUiState : StateFlow<ContentsIntroUiState> = contents.map {
        ContentsIntroUiState(
            contentsTitle = it.title,
            displayAuthorName = it.displayAuthor2,
            displayPublisherName = it.displayPublisher,
            ageRestrictionDescription = it.ageRestrictionDescriptionV2,
            synopsisTitle = it.synopsisTitle,
            synopsis = it.synopsis,
            hashTag = it.tags?.map { tag -> TagItem(tag.tagSequence, tag.tagName) },
            genreNo = it.genreNo
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentsIntroUiState())
    companion object {
        fun provideFactory(
            assistedFactory: ContentsDetailViewModelFactory,
            contentsNo: Int
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and returns the ContentsDetailViewModel for the captured
                    // contentsNo, cast to T.
                    return assistedFactory.create(contentsNo) as T
                }
            }
        }
    }
}
