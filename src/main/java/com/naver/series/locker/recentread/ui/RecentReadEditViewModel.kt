/*
 * Backs a screen for editing the recent-read list. It exposes a paged list and network state
 * fetched from the repository for the current user and optional service type, plus flags for
 * pending read records and loading. Each delete method runs its use case in viewModelScope, sets
 * isLoading around the call, and emits the deleted count on deleteCount, or 0 when the result has
 * no data. The service type comes in through the assisted factory.
 */
package com.naver.series.locker.recentread.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.naver.series.auth.SLoginManager
import com.naver.series.core.architecture.usecase.getData
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.readrecord.GetExistPendingReadRecordUseCase
import com.naver.series.domain.recentread.DeleteRecentReadAllUseCase
import com.naver.series.domain.recentread.DeleteRecentReadNotInUseCase
import com.naver.series.domain.recentread.DeleteRecentReadUseCase
import com.naver.series.locker.recentread.RecentReadRepository
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import androidx.lifecycle.LiveData

import timber.log.Timber

class RecentReadEditViewModel @AssistedInject constructor(
    sLoginManager: SLoginManager,
    repository: RecentReadRepository,
    @Assisted private val serviceType: ServiceType?,
    private val deleteRecentByContentsUseCase: DeleteRecentReadUseCase,
    private val deleteRecentWithoutContentsUseCase: DeleteRecentReadNotInUseCase,
    private val deleteRecentAllUseCase: DeleteRecentReadAllUseCase,
    getExistPendingReadRecordUseCase: GetExistPendingReadRecordUseCase
) : ViewModel() {

    /**
     * Initial load and page size are both 20, so the first load fetches one page. Placeholders are
     * enabled.
     */
    private val pagedListConfig: PagedList.Config =
        PagedList.Config.Builder()
            .setInitialLoadSizeHint(PAGING_SIZE)
            .setPageSize(PAGING_SIZE)
            .setEnablePlaceholders(true)
            .build()
    /**
     * Runs once when the view model is built, so the list is bound to the user id and serviceType
     * at that moment.
     */
    private val pagedListResult: PagedListResult<RecentRead> =
        repository.getMergedPagedList(sLoginManager.userIdOrEmpty, serviceType)
    private val pagedList: LiveData<PagedList<RecentRead>> = pagedListResult.pagedList
    private val _networkState: LiveData<NetworkState> = pagedListResult.networkState

    /**
     * Errors are logged and end the flow, so the value stays at its last emission, or false if
     * none came. WhileSubscribed() stops the upstream when nothing collects.
     */
    val existPendingReadRecord: StateFlow<Boolean> =
        getExistPendingReadRecordUseCase(GetExistPendingReadRecordUseCase.Parameters(sLoginManager.userId))
            .catch { Timber.e(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    val modelList: LiveData<PagedList<RecentRead>>
        get() = pagedList
    val config: PagedList.Config
        get() = pagedListConfig
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * Has no replay or buffer, so a count emitted while nothing is collecting is dropped.
     */
    private val _deleteCount = MutableSharedFlow<Int>()
    val deleteCount: SharedFlow<Int> = _deleteCount

    /**
     * A null serviceType is sent as ServiceType.ALL.
     */
    fun deleteAll(userID: String, deletionTime: Long) {
        launchWithLoading {
            val res = deleteRecentAllUseCase.invoke(
                DeleteRecentReadAllUseCase.Params(
                    userID,
                    deletionTime,
                    serviceType ?: ServiceType.ALL
                )
            ).getData() ?: 0
            _deleteCount.emit(res)
        }
    }

    /**
     * Deletes only the records whose content numbers are in list. No service type is passed.
     */
    fun deleteBy(userID: String, deletionTime: Long, list: List<Int>) {
        launchWithLoading {
            val res = deleteRecentByContentsUseCase.invoke(
                DeleteRecentReadUseCase.Params(userID, deletionTime, list)
            ).getData() ?: 0
            _deleteCount.emit(res)
        }
    }

    /**
     * Deletes the records whose content numbers are not in list, within serviceType, or ALL when
     * it is null.
     */
    fun deleteByExceptContentNOList(userID: String, deletionTime: Long, list: List<Int>) {
        launchWithLoading {
            val res = deleteRecentWithoutContentsUseCase.invoke(
                DeleteRecentReadNotInUseCase.Params(
                    userID = userID,
                    recentReadTime = deletionTime,
                    serviceType = serviceType ?: ServiceType.ALL,
                    removeNotContentNoList = list
                )
            ).getData() ?: 0
            _deleteCount.emit(res)
        }
    }

    // Marks the view model as loading while the block runs.
    private fun launchWithLoading(loading: suspend () -> Unit) {
        // Each call starts its own coroutine, so several deletions can run at the same time.
        viewModelScope.launch {
            _isLoading.value = true
            loading.invoke()
            _isLoading.value = false
        }
    }

    /**
     * Dagger implements this interface. It fills in the non-assisted constructor arguments, and
     * the caller passes only serviceType.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            serviceType: ServiceType?
        ): RecentReadEditViewModel
    }

    companion object {
        private const val PAGING_SIZE = 20

        /**
         * Builds a view model with serviceType whatever modelClass is asked for. The cast is
         * unchecked, so the result is only correct when RecentReadEditViewModel is requested.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            serviceType: ServiceType?
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T = assistedFactory.create(serviceType) as T
        }
    }
}
