/*
 * Exposes screen state for one contents number, taken from a stream of contents home data. The use
 * case's stream is mapped to its contents, shared once as a nullable StateFlow and read by two
 * derived StateFlows. Both derived flows skip the initial null, so each holds its default value
 * until the first contents arrives.
 */
package com.naver.series.contentsintro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.contentsintro.contentsinfo.ContentsDetailInfoUiState
import com.naver.series.domain.contents.home.ListenContentsHomeUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * contentsNo is given at creation through the assisted factory, so build instances with
 * provideFactory.
 */
class ContentsIntroductionViewModel @AssistedInject constructor(
    @Assisted val contentsNo: Int,
    listenContentsHomeUseCase: ListenContentsHomeUseCase
) : ViewModel() {

    @AssistedFactory
    interface ContentsIntroductionViewModelFactory {
        fun create(contentsNo: Int): ContentsIntroductionViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: ContentsIntroductionViewModelFactory,
            contentsNo: Int
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked: this factory returns a ContentsIntroductionViewModel
                    // whatever modelClass asks for, so use it only for this class.
                    return assistedFactory.create(contentsNo) as T
                }
            }
        }
    }

    /**
     * Calls the use case with the age restriction check, local saving, quick view item and first
     * notice item all turned off, and keeps only the contents of each result.
     */
    private val contentsFlow = listenContentsHomeUseCase(
        ListenContentsHomeUseCase.Parameters(
            contentsNo = contentsNo,
            checkAgeRestriction = false,
            saveResultToLocal = false,
            includeQuickViewItem = false,
            includeFirstNoticeItem = false,
        )
    ).map { it.contentsHome.contents }
        .catch {
            // The error is logged and swallowed, and the stream then ends with no retry, so the
            // state keeps its last value, or null if nothing arrived.
            Timber.w(it)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    val introductionState = contentsFlow.filterNotNull()
        .map {
            ContentsIntroductionUiState(
                title = it.title
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ContentsIntroductionUiState("")
        )

    /**
     * With Lazily, collection starts at the first subscriber and runs until viewModelScope is
     * cancelled.
     */
    val detailInfoState = contentsFlow.filterNotNull()
        .map {
            ContentsDetailInfoUiState(
                contentsTitle = it.title,
                displayAuthorName = it.displayAuthor,
                displayPublisherName = it.displayPublisher,
                ageRestrictionDescription = it.ageRestrictionDescription,
                synopsis = it.synopsisContent,
                hashTag = it.tags,
                genreNo = it.genreNo
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ContentsDetailInfoUiState()
        )
}
