/*
 * Loads paged contents for one genre collection page and maps them into thumbnail list items. The
 * page params fixed at construction pick the request variant, while the sort option and
 * termination flag are read afresh on every load, and changing either one calls refresh(). Adult
 * appointed agreement is exposed as a state flow seeded from the cached terms agreement. The
 * companion factory carries the caller's assisted arguments into a ViewModelProvider.Factory.
 */
package com.naver.series.feature.collection.genre.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.collection.genre.GetContentsListForGenreUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.feature.collection.genre.GenreCollectionPageParams
import com.naver.series.paging.BasePagingViewModel
import com.naver.series.paging.PagingConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GenreContentsViewModel @AssistedInject constructor(
    @Assisted genreCollectionPageParams: GenreCollectionPageParams,
    @Assisted initialSortingOption: ListOptions.SortTypeUiState,
    @Assisted initialTerminationOption: Boolean,
    private val getContentsListForGenreUseCase: GetContentsListForGenreUseCase,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val serviceClock: ServiceClock
) : BasePagingViewModel<SmallPortraitThumbnailForVerticalListParams.ContentsItem>(PagingConfig()) {

    private val params = genreCollectionPageParams

    /**
     * Seeded once, at construction, from the cached agreement value.
     */
    private val mutableTermsAgreementState = MutableStateFlow(
        getUserTermsAgreementCacheUseCase(Unit).agreeAdultAppointed
    )
    val termsAgreementState: StateFlow<Boolean> = mutableTermsAgreementState

    /**
     * The field is stored before refresh() runs, so any load it starts builds its parameters from
     * the new value. Every assignment refreshes, even one that repeats the current value.
     */
    var sortTypeUiState: ListOptions.SortTypeUiState = initialSortingOption
        set(value) {
            field = value
            refresh()
        }

    var terminationOption: Boolean = initialTerminationOption
        set(value) {
            // Same order as sortTypeUiState: store the value first, then refresh().
            field = value
            refresh()
        }

    private fun createParameters(offset: Int, limit: Int): GetContentsListForGenreUseCase.Parameters {
        // Each params variant maps to its matching parameters variant. The sort option is sent as
        // its name, and only the exclusive variant leaves out serviceType.
        return when (params) {
            is GenreCollectionPageParams.HighRatedAdultCollectionParams -> {
                GetContentsListForGenreUseCase.Parameters.HighRatedAdultCollectionParameters(
                    params.genreNo,
                    params.serviceType,
                    sortTypeUiState.name,
                    terminationOption,
                    offset,
                    limit
                )
            }
            is GenreCollectionPageParams.SubGenreCollectionParams -> {
                GetContentsListForGenreUseCase.Parameters.SubGenreCollectionParameters(
                    params.genreNo,
                    params.serviceType,
                    sortTypeUiState.name,
                    terminationOption,
                    offset,
                    limit,
                    params.subGenreNo,
                )
            }
            is GenreCollectionPageParams.ExclusiveCollectionParams -> {
                GetContentsListForGenreUseCase.Parameters.ExclusiveCollectionParameters(
                    params.genreNo,
                    sortTypeUiState.name,
                    terminationOption,
                    offset,
                    limit
                )
            }
        }
    }

    override suspend fun loadItems(
        offset: Int,
        limit: Int,
        onSuccess: (list: List<SmallPortraitThumbnailForVerticalListParams.ContentsItem>, total: Int, hasNext: Boolean?) -> Unit,
        onError: (throwable: Exception) -> Unit
    ) {
        val result = getContentsListForGenreUseCase.executeSafely(createParameters(offset, limit))
        if (result.isSuccess()) {
            // Total is always passed as 0 and hasNext as null, whatever the response holds. Each
            // item's currentTime is read from the service clock as that item is mapped.
            onSuccess(
                result.requireData().contentsList.map { contents ->
                    SmallPortraitThumbnailForVerticalListParams.ContentsItem(
                        contents,
                        ndsAppEvent = null,
                        currentTime = serviceClock.getCurrentTimeMillis()
                    )
                },
                0,
                null
            )
        } else {
            // If the failed result holds no error, neither callback is called.
            result.errorOrNull()?.let { error -> onError(error) }
        }
    }

    companion object {
        /**
         * Wraps the assisted factory so the page params, sort option and termination flag chosen
         * by the caller reach the constructor.
         */
        fun provideFactory(
            assistedFactory: Factory,
            genreCollectionPageParams: GenreCollectionPageParams,
            sortingOption: ListOptions.SortTypeUiState,
            terminationOption: Boolean
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked: the result is always the assisted
                    // GenreContentsViewModel, cast to T.
                    return assistedFactory.create(genreCollectionPageParams, sortingOption, terminationOption) as T
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            genreCollectionPageParams: GenreCollectionPageParams,
            sortingOption: ListOptions.SortTypeUiState,
            terminationOption: Boolean
        ): GenreContentsViewModel
    }
}
