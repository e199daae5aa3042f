/*
 * Turns requested service types into genre menu UI states. loadGenres emits a type into a shared
 * flow. The use case's flow for the newest type is mapped to Success, and an upstream error is
 * logged and becomes Failure. The result is held as a StateFlow that starts at Loading.
 */
package com.naver.series.home.comic.genres

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.contents.genre.GenreMenuListUseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class GenreMenusViewModel @Inject constructor(
    private val genreMenuListUseCase: GenreMenuListUseCase
) : ViewModel() {

    /**
     * Has no replay, so only subscribers already collecting, here the eagerly started chain below,
     * receive each type.
     */
    private val serviceTypes = MutableSharedFlow<ServiceType>()

    @ExperimentalCoroutinesApi
    val genreMenuUiState: StateFlow<GenreMenuUiState> = serviceTypes.flatMapLatest {
        genreMenuListUseCase(it)
    }
        .map<List<GenreMenu>, GenreMenuUiState> {
            GenreMenuUiState.Success(it)
        }
        .catch {
            Timber.w(it)
            emit(GenreMenuUiState.Failure(it))
        }
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = GenreMenuUiState.Loading)

    @ExperimentalCoroutinesApi
    val needToShowErrorView: Flow<Boolean> = genreMenuUiState.map { it is GenreMenuUiState.Failure }

    fun loadGenres(serviceType: ServiceType) {
        viewModelScope.launch {
            serviceTypes.emit(serviceType)
        }
    }
}
