/*
 * Builds the UI state for a genre collection screen: it picks a sub-genre list request from the
 * assisted arguments, streams the result, and gates high-rated adult content behind the user's
 * adult-terms agreement. One StateFlow combines three inputs: the cached terms agreement, the
 * answer from an adult agreement prompt, and the genre list. A reload trigger restarts that
 * combination. The public methods only push new values into these flows. Factory and
 * provideFactory pass the assisted arguments to the constructor through a ViewModelProvider.
 */
package com.naver.series.feature.collection.genre.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.collection.genre.ListenSubGenreListUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.collection.genre.GenreCollectionUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GenreListViewModel @AssistedInject constructor(
    @Assisted private val genreNo: Int?,
    @Assisted private val serviceType: ServiceType,
    @Assisted private val isHighRatedAdultContents: Boolean,
    listenSubGenreListUseCase: ListenSubGenreListUseCase,
    private val termsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
) : ViewModel() {

    /**
     * Seeded synchronously from the cache at construction, so the first combine already has a
     * value; refreshTermsAgreement re-reads the same cache.
     */
    private val termsAgreementState: MutableStateFlow<Boolean> = MutableStateFlow(termsAgreementCacheUseCase(Unit).agreeAdultAppointed)

    /**
     * Null means the agreement prompt has not answered yet, and nothing here sets it back to null.
     */
    private val adultAppointedAgreementState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * The replay of 1 and the initial Unit let flatMapLatest start at once, without waiting for a
     * reload call.
     */
    private val reloadFlow = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    /**
     * This is a cold flow, so each collection, including every reload, chooses the parameters
     * again and calls the use case again.
     */
    private val genreListFlow = flow {
        emit(
            when {
                // The adult flag is checked first, so it overrides genreNo; a null genreNo alone
                // selects the exclusive contents list.
                isHighRatedAdultContents -> {
                    // 성인물 장르는 genreNo 값과 관계없이 고정
                    ListenSubGenreListUseCase.Parameters.HighRatedAdultGenreListParameter(serviceType)
                }
                genreNo == null -> {
                    ListenSubGenreListUseCase.Parameters.ExclusiveContentsListParameter
                }
                else -> {
                    ListenSubGenreListUseCase.Parameters.SubGenreListParameter(genreNo, serviceType)
                }
            }
        )
    }.flatMapConcat { listenSubGenreListUseCase(it) }

    val subGenreListUiState: StateFlow<GenreCollectionUiState?> = reloadFlow
        .flatMapLatest {
            // combine emits only once all three inputs have a value, so even the adult gate waits
            // for the first genre list and the state stays Loading until then.
            combine(termsAgreementState, adultAppointedAgreementState, genreListFlow) { isTermsAgreement, isAgreementAdultContentsListCallAgree, subGenreList ->
                // 성인 약관 미동의 시 동의 결과에 따라 접근 거부 또는 동의 요청
                if (isHighRatedAdultContents && !isTermsAgreement) {
                    // For example, adult content without terms agreement and a prompt answer of
                    // false gives AccessDenied, while no answer or true keeps asking until the
                    // refreshed cache reports agreement.
                    when (isAgreementAdultContentsListCallAgree) {
                        false -> GenreCollectionUiState.AccessDenied
                        null, true -> GenreCollectionUiState.RequireAdultAppointedAgreement
                    }
                } else {
                    GenreCollectionUiState.Loaded(subGenreList)
                }
            }.catch { emit(GenreCollectionUiState.Failed(it)) }
        }
        .stateIn(
            initialValue = GenreCollectionUiState.Loading,
            scope = viewModelScope,
            started = SharingStarted.Eagerly
        )

    /**
     * Re-reading the cache after the user agrees lets the gated state switch to Loaded.
     */
    fun refreshTermsAgreement() {
        viewModelScope.launch {
            termsAgreementState.emit(termsAgreementCacheUseCase(Unit).agreeAdultAppointed)
        }
    }

    fun reload() {
        viewModelScope.launch {
            // flatMapLatest cancels the running combine; stateIn keeps the last state visible
            // until the new one emits.
            reloadFlow.tryEmit(Unit)
        }
    }

    fun setAdultAppointedAgreementResult(agreed: Boolean) {
        viewModelScope.launch {
            adultAppointedAgreementState.emit(agreed)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(genreNo: Int?, serviceType: ServiceType, isHighRatedAdultContents: Boolean): GenreListViewModel
    }

    companion object {
        fun provideFactory(
            factory: Factory,
            genreNo: Int?,
            serviceType: ServiceType,
            isHighRatedAdultContents: Boolean,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored and the result is cast, so this factory suits only
                 * GenreListViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(genreNo, serviceType, isHighRatedAdultContents) as T
            }
        }
    }
}
