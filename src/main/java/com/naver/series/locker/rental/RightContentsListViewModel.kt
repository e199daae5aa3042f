/*
 * Shows a user's rental content list as paged data and lets them sync or delete items. Sort type,
 * service type and the saved load position live in SavedStateHandle, while the keyword and edit
 * state live in StateFlows; together they drive the paging query. A sync moves editState from
 * Requested to Result, and paging data only starts loading once a Result exists. Deletions go out
 * as RxJava batches to the API, and each confirmed batch is written to the local database and
 * published through removedItems.
 */
package com.naver.series.locker.rental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.ApiClient
import com.naver.series.core.network.exception.ApiError
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.database.SeriesDatabase
import exception.ResponseException
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.naver.series.logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.reactivestreams.Publisher
import session.UserSession
import com.naver.series.domain.model.common.SortType
import usecase.toApiResult

class RightContentsListViewModel @Inject constructor(
    private val listenRightContentsPagingDataUseCase: ListenRightContentsPagingDataUseCase,
    private val syncRightContentsUseCase: SyncRightContentsUseCase,
    private val saveUpdatedContentsUseCase: SaveUpdatedContentsUseCase,
    private val listenRightContentsLastSyncTimeUseCase: ListenRightContentsLastSyncTimeUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read each time the paging query is rebuilt: while true, the query is built with
     * isUnrestricted false.
     */
    var editMode = false
    private val disposables = CompositeDisposable()

    val sortType = savedStateHandle.getStateFlow("sortType", SortType.LATEST_PAYMENT)
    private val keywordInput = MutableStateFlow<String?>(null)
    val keyword = keywordInput as StateFlow<String?>
    val serviceType = savedStateHandle.getStateFlow("serviceType", ServiceType.ALL)
    private val editStateInput = MutableStateFlow<EditState>(EditState.Idle)
    val editState = editStateInput as StateFlow<EditState>

    /**
     * Read only once, at construction, so setInitialLoadPosition affects only a ViewModel later
     * rebuilt from this saved state.
     */
    private val initialLoadPosition: Int = savedStateHandle.get<Int>("initialLoadPosition") ?: 0

    // Every finished sync re-triggers loading of the paging data.
    val pagingData: Flow<PagingData<RentalContent>> =
        combine(
            editState.filter { it is EditState.Result },
            sortType, keyword, serviceType
        ) { _, sortType, keyword, serviceType ->
            listenRightContentsPagingDataUseCase(
                ListenRightContentsPagingDataUseCase.Params(
                    isUnrestricted = !editMode,
                    sortType = sortType.toSortType(),
                    keyword = keyword,
                    serviceType = serviceType,
                    initialLoadPosition = initialLoadPosition
                )
            )
        }.transformLatest {
            // transformLatest cancels the previous inner paging flow whenever any combined input
            // changes, so only the newest query keeps emitting.
            emitAll(it)
        }.cachedIn(viewModelScope)

    /**
     * The user id is taken once, when the ViewModel is created, and is not re-read if the session
     * changes.
     */
    val rentalContents: LiveData<List<Int>> = UserSession.getUserId().let {
        SeriesDatabase.getInstance().rightContentsDao().getContentsNos(it ?: "")
    }

    val lastSyncTime: Flow<Long> = listenRightContentsLastSyncTimeUseCase(Unit)

    private val errorLiveData: MutableLiveData<ApiError> = MutableLiveData()
    val removedItems = MutableLiveData<Collection<Int>>()

    init {
        viewModelScope.launch {
            // first() suspends until the use case emits. A sync starts only when that first value
            // is non-zero; otherwise editState never reaches Result here, and pagingData emits
            // nothing until syncRightContents is called.
            if (lastSyncTime.first() != 0L) {
                syncRightContents()
            }
        }
    }

    companion object {}

    fun setInitialLoadPosition(position: Int) {
        savedStateHandle["initialLoadPosition"] = position
    }

    fun setServiceType(serviceType: ServiceType) {
        savedStateHandle["serviceType"] = serviceType
    }

    fun setSortType(sortType: SortType) {
        savedStateHandle["sortType"] = sortType
    }

    fun updateKeyword(keyword: String?) {
        viewModelScope.launch {
            keywordInput.emit(keyword)
        }
    }

    /**
     * Result is emitted after the use case returns, whether it succeeded or failed.
     */
    fun syncRightContents() {
        viewModelScope.launch {
            editStateInput.emit(EditState.Requested)
            val result = syncRightContentsUseCase(Unit)
            editStateInput.emit(EditState.Result(result.toApiResult()))
        }
    }

    /**
     * Items are sent in chunks of 30, so 65 ids become requests of 30, 30 and 5. flatMap may run
     * the chunks concurrently, so they can finish out of order. Any failed chunk ends the stream,
     * and no later chunk results reach onRemoveSuccess.
     */
    fun removeContents(removeItems: Collection<Int>) {
        disposables.add(Flowable.fromIterable(removeItems)
            .buffer(30)
            .flatMap(::requestDeleteContents)
            .doOnNext(::saveDeletedContents)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRemoveSuccess, ::onRemoveError))
    }

    /**
     * Builds a JSON body with actionType "DELETE" and the chunk's ids. It emits the same list when
     * the response succeeds and throws otherwise, so errors reach onRemoveError.
     */
    private fun requestDeleteContents(list: List<Int>): Publisher<List<Int>> = JSONObject().apply {
        put("actionType", RightContentsEditActivity.ActionType.DELETE.name)
        put("contentsNos", JSONArray(list))
    }.toString()
        .toRequestBody("application/json; charset=utf-8".toMediaType())
        .let { ApiClient.service.deleteContents(it) }
        .map { response ->
            if (response.isSuccessful) {
                list
            } else {
                throw ResponseException(response)
            }
        }

    /**
     * Called from doOnNext before observeOn, so it runs on the io thread and hands the insert to
     * viewModelScope.
     */
    private fun saveDeletedContents(list: List<Int>) {
        viewModelScope.launch {
            SeriesDatabase.getInstance().rightContentsDao().insertContentsNos(UserSession.getUserId() ?: "", list)
        }
    }

    /**
     * Called once per confirmed chunk, so removedItems holds the latest chunk, not every removed
     * id.
     */
    private fun onRemoveSuccess(list: List<Int>) {
        removedItems.value = list
        Logger.debug("remove success.")
    }

    private fun onRemoveError(e: Throwable) {
        Logger.error(e)
        // Only ResponseException carries an apiError; all other throwables are just logged.
        if (e is ResponseException) {
            errorLiveData.value = e.apiError
        }
    }

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()

        // Save the updated contents when the ViewModel is cleared; viewModelScope is already cancelled here.
        viewModelScope.launch(NonCancellable) { saveUpdatedContentsUseCase(Unit) }
    }
}
