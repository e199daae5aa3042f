/*
 * Backs a screen for picking volumes of one content to download. A paged list of local volumes is
 * rebuilt whenever the expired-volume option or the sort order changes. Each loaded page moves
 * lastestVolumeOrderNo, the boundary of what has been loaded so far. That boundary drives the DAO
 * queries for the loaded count and for the checked order numbers inside it, and checkedAll
 * compares the two. Check state lives in the DAO, while status reports progress of the volume
 * download from the API.
 */
package com.naver.series.end.download.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.download.DownloadSelectModel
import com.naver.series.end.download.repository.DownloadSelectRepository
import com.naver.series.end.model.DiscountsModel
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.end.model.EndPromotionResponse
import com.naver.series.end.model.ServiceIndexModel
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.v2.VolumeModelResult
import com.naver.series.end.model.v2.dao.DownloadSelectDao
import com.naver.series.end.repository.RemoteEndModelRepository
import com.naver.series.extension.PairZipper
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.extension.withIO
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DownloadSelectViewModel constructor(
    private val contentsNo: Int,
    private val userId: String,
    private val filterType: FilterType,
    private val endContentsRepo: RemoteEndModelRepository,
    internal val downloadSelectDao: DownloadSelectDao
) : ViewModel() {

    /**
     * Kept so that stopLoadingTimer and onCleared can dispose the delayed callback started by
     * startLoadingTimer.
     */
    private var loadingTimerDisposable: Disposable? = null
    /**
     * Holds the loadVolumeList subscription; it is cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set to DEFAULT when loadVolumeList starts and to COMPLETE when the API reports no more
     * pages. It becomes FAIL on a SeriesApiException and NETWORK_FAIL on any other error,
     * including any failure in loadDownloadSelectModel.
     */
    var status = MutableLiveData<DownloadSelectApiStatus>()
    var repository = DownloadSelectRepository(contentsNo, filterType)

    // 페이징, 정렬을 위한 livedata
    internal var lastestVolumeOrderNo: MutableLiveData<Int> = MutableLiveData()

    /**
     * Starts as false so the paging trigger has a value and the first list excludes expired
     * volumes.
     */
    val includeExpiredVolume: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        this.value = false
    }

    /**
     * Re-queries the count each time the boundary changes. It reads the sort order and expired
     * option at that moment rather than observing them, and a null boundary is queried as 0.
     */
    private val volumeCount = lastestVolumeOrderNo.switchMap {
        downloadSelectDao.getVolumeCountByOrderNoObservable(
            contentsNo = contentsNo,
            order = volumeOrder.value ?: VolumeOrder.FIRST,
            includeExpired = includeExpiredVolume.value ?: false,
            volumeOrder = it ?: 0
        )
    }

    /**
     * A MediatorLiveData rather than the mapped value, so updateVolumeOrder can reset it to 0
     * directly before the next page arrives.
     */
    val loadedVolumeCount = MediatorLiveData<Int>().apply {
        addSource(volumeCount) {
            this.value = it
        }
    }

    // 할인 정보를 로드할 LiveData
    var discountLiveData = MutableLiveData<DiscountsModel?>()

    // 선택된 정렬을 나타내는 livedata
    val volumeOrder: MutableLiveData<VolumeOrder> = MutableLiveData()
    val dragSelectionIncrement: MutableLiveData<Int> = MutableLiveData()

    // 체크가 된 ordernumber. Order Number로 나와있지만 Volume Order
    val checkedItemOrderNos = downloadSelectDao.getCheckedItemList(contentsNo)
    /**
     * Counts every checked volume of the content, not only those inside the loaded boundary.
     */
    val checkedItemCount: LiveData<Int> = checkedItemOrderNos.map { it.size }

    // 현재 정렬과 현재 페이징 되는 volumeOrderNo (마지막 지점)에 따라 현재 체크된 값 반환
    private val orderTrigger = PreparedDataTrigger.sources(
        volumeOrder, lastestVolumeOrderNo
    )
    /**
     * Re-queries the checked order numbers up to the boundary whenever the sort order or the
     * boundary emits, falling back to FIRST and 0.
     */
    val checkedItemOrderNosInLoaded = orderTrigger.switchMap {
        downloadSelectDao.getCheckedItemOrderNo(
            contentsNo = contentsNo,
            volumeOrder = volumeOrder.value ?: VolumeOrder.FIRST,
            currentVolume = lastestVolumeOrderNo.value ?: 0
        )
    }

    // 현재 페이징 src의 최종지점과 정렬에 따른 체크 값 비교
    val checkedAll = MediatorLiveData<Boolean>().apply {
        // Either source can change independently, so checkedAll is recomputed from both sides.
        addSource(checkedItemOrderNosInLoaded) { updateCheckAllState(this, this@DownloadSelectViewModel, it) }
        // For example, with 15 volumes loaded and 15 checked in range, checkedAll is true; after a
        // reset to 0 it stays false until the checked list also has size 0.
        addSource(loadedVolumeCount) { updateCheckAllStateByCount(this, this@DownloadSelectViewModel, it) }
    }

    val downloadSelectModel = MutableLiveData<DownloadSelectModel?>()
    private val localVolumeTrigger =
        PreparedDataTrigger.sources(includeExpiredVolume, volumeOrder)

    /**
     * Each emission builds a new pager, dropping the previous PagedList and its loaded pages.
     */
    val localVolumeLiveData = localVolumeTrigger.switchMap {
        // Uses pages of 15 with placeholders and no prefetch distance, so a new page loads only
        // when the list reaches unloaded items.
        val pagingConfig = PagedList.Config.Builder()
            .setInitialLoadSizeHint(15)
            .setPageSize(15)
            .setEnablePlaceholders(true)
            .setPrefetchDistance(0)
            .build()

        // checkExpired is true only in LAST order, whichever factory is chosen.
        val factory = when (includeExpiredVolume.value == true) {
            true -> {
                repository.getLocalVolumeWithExpiredFactory(
                    contentsNo = contentsNo,
                    userId = userId,
                    checkExpired = volumeOrder.value == VolumeOrder.LAST
                )
            }

            else -> {
                repository.getLocalVolumeFactory(
                    contentsNo = contentsNo,
                    userId = userId,
                    checkExpired = volumeOrder.value == VolumeOrder.LAST
                )
            }
        }.mapByPage { volumes: List<VolumeModelResult> ->
            // page 단위로 volumeOrderNo가 갱신되도록 로드시킬 때 paging src 갱신
            if (volumes.size > 0) {
                // 일단 마지막 volume orderNumber 로드하고,
                val currentVolume = volumes.last().volume.volumeOrderNo?.let { volumeOrderNo ->
                    var lastVolume = volumeOrderNo.toInt()
                    // The boundary keeps the furthest volume reached. FIRST is ascending, so it
                    // takes the max: a boundary of 15 and a page ending at 30 gives 30. LAST takes
                    // the min: a boundary of 40 and a page ending at 25 gives 25. A null boundary
                    // takes the page value directly.
                    if (lastestVolumeOrderNo.value != null) {
                        // 만약 volumeOrderNo가 null 이라 갱신되면 안되고, 정렬 기준에 따라 계산을 해주어야 함
                        if (volumeOrder.value == VolumeOrder.FIRST) {
                            lastVolume = Math.max(lastVolume, lastestVolumeOrderNo.value ?: 0)
                        } else if (volumeOrder.value == VolumeOrder.LAST) {
                            lastVolume = Math.min(lastVolume, lastestVolumeOrderNo.value ?: 0)
                        }
                    }
                    lastVolume
                }
                Timber.tag("DOWNLOAD_SELECT").d(
                    "lastVolumeIndex=${volumes.last().volume.volumeOrderNo}, current=${lastestVolumeOrderNo.value.toString()}, size=${volumes.size}"
                )
                // postValue is used because page mapping runs on the paging fetch executor. If the
                // last volume has no volumeOrderNo, null is posted.
                lastestVolumeOrderNo.postValue(currentVolume)
            }
            // Pages pass through unchanged; the mapping exists only for the boundary side effect.
            volumes
        }

        LivePagedListBuilder(factory, pagingConfig).build()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        stopLoadingTimer()
    }

    /**
     * This is a synchronous DAO call, so it runs on the caller's thread.
     */
    fun getCheckedVolumeList(isWithExpired: Boolean): List<VolumeModelVO> =
        downloadSelectDao.getCheckedVolumeList(contentsNo, userId, isWithExpired)

    /**
     * Only the NOVEL and COMIC service names produce an event; null or other values log nothing.
     */
    fun sendNdsLog(serviceType: String?, ndsCode: String) {
        when {
            serviceType == ServiceType.NOVEL.name -> {
                NdsEventLogger.event(
                    NdsEventModel(
                        "multibuy_novel",
                        ndsCode
                    )
                )
            }
            serviceType == ServiceType.COMIC.name -> {
                NdsEventLogger.event(
                    NdsEventModel(
                        "multibuy_comic",
                        ndsCode
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Both requests are subscribed on IO and zipped. A null body makes it!! throw, which reaches
     * onError and sets NETWORK_FAIL.
     */
    fun loadDownloadSelectModel() {
        Single.zip(
            subscribeOnIO(repository.getContents(contentsNo)
                .unwrapResponse { it!! }),

            subscribeOnIO(repository.getPromotions(contentsNo)
                .unwrapResponse { it!! }),

            PairZipper()
        ).map { (rep1: EndContentsResponse, rep2: EndPromotionResponse) ->
            val contentModel = rep1.contents
            val promotionModel = rep2

            // Combines the contents from the first response with the whole promotion response.
            DownloadSelectModel.createDownloadSelectModel(contentModel, promotionModel)
        }.let { observeOnMain(it) }.subscribeSingle(onSuccess = {
            downloadSelectModel.value = it
        }, onError = {
            // 네트워크 오류 등
            status.value = DownloadSelectApiStatus.NETWORK_FAIL
        })
    }

    fun loadVolumeList() {
        // Once every page has been fetched, later calls do nothing.
        if (status.value == DownloadSelectApiStatus.COMPLETE) {
            return
        }

        // 해당 파라미터를 받아서 서버 정보가 업데이트 된다.
        val param = DownloadSelectRepository.VolumeApiStatus(0, true)
        disposables.add(repository.getVolumeDataFromAPI(param)
            .doOnNext {
                // isFirstCall turns false after the first response that still has more pages.
                if (it.hasMore && param.isFirstCall) {
                    param.isFirstCall = false
                }
            }
            .doOnError { e ->
                status.postValue(
                    if (e is SeriesApiException) DownloadSelectApiStatus.FAIL
                    else DownloadSelectApiStatus.NETWORK_FAIL
                )
            }
            .subscribe({ response ->
                if (!response.hasMore) {
                    // Only a response without more pages completes the load. Errors are posted
                    // from doOnError, while the subscriber's error handler only logs.
                    status.postValue(DownloadSelectApiStatus.COMPLETE)
                }
            }, { e ->
                Timber.tag("DOWNLOAD_SELECT").e(e)
            })
        )
        // Posted right after subscribing to mark the load as in progress.
        status.postValue(DownloadSelectApiStatus.DEFAULT)
    }

    fun getServiceIndex(volumeNo: Int?): Single<ServiceIndexModel> {
        // A null volumeNo is sent as 0.
        return SeriesApiRepository.service.getServiceIndex(contentsNo, volumeNo ?: 0)
    }

    /**
     * This parameter shadows the contentsNo field. The write runs on IO inside viewModelScope, so
     * it is cancelled if the ViewModel is cleared.
     */
    fun updateCheckedItem(contentsNo: Int, volumeNo: Int, isChecked: Boolean) {
        viewModelScope.launch {
            withIO {
                Timber.tag("DOWNLOAD_SELECT")
                    .d("updateCheckedItem. volumeNo=$volumeNo, isChecked=$isChecked")
                if (isChecked) {
                    downloadSelectDao.setItemChecked(contentsNo, volumeNo)
                } else {
                    downloadSelectDao.setItemUnChecked(contentsNo, volumeNo)
                }
            }
        }
    }

    fun updateCheckedItemList(startVolumeOrderNo: Int, endVolumeOrderNo: Int, checked: Boolean) {
        viewModelScope.launch {
            withIO {
                Timber.tag("DOWNLOAD_SELECT")
                    .d("updateCheckedItemList. ")
                // startIndex >= endIndex 인 경우를 대비
                val startOrderNo = Math.min(startVolumeOrderNo, endVolumeOrderNo)
                // Makes drag direction irrelevant: a start of 20 and an end of 5 update 5 through
                // 20.
                val endOrderNo = Math.max(startVolumeOrderNo, endVolumeOrderNo)

                downloadSelectDao.updateVolumeCheckedState(
                    contentsNo,
                    startOrderNo,
                    endOrderNo,
                    includeExpiredVolume.value ?: false,
                    checked
                )
            }
        }
    }

    fun initCheckedVolumes() {
        // Leaves existing checks in place once the volume load has completed.
        if (status.value != DownloadSelectApiStatus.COMPLETE) {
            setCheckChangeAll(false)
        }
    }

    /**
     * This calls the DAO synchronously on the caller's thread.
     */
    fun setCheckChangeAll(allCheck: Boolean) {
        // false인 경우에도 unchecked를 해주어야 한다
        downloadSelectDao.setItemsUnChecked(contentsNo)
        // Every branch first clears all checks, then checks up to the boundary for the current
        // order and expired option. For example, FIRST without expired volumes and a boundary of
        // 30 calls setItemsCheckedAll with 30.
        if (allCheck && volumeOrder.value == VolumeOrder.FIRST && includeExpiredVolume.value == false) {
            downloadSelectDao.setItemsCheckedAll(contentsNo, userId, lastestVolumeOrderNo.value ?: 0)
        } else if (allCheck && volumeOrder.value == VolumeOrder.FIRST && includeExpiredVolume.value == true) {
            downloadSelectDao.setItemsCheckedAllWithExpireds(contentsNo, userId, lastestVolumeOrderNo.value ?: 0)
        } else if (allCheck && volumeOrder.value == VolumeOrder.LAST && includeExpiredVolume.value == false) {
            downloadSelectDao.setItemsCheckedAllOrderStartLast(contentsNo, userId, lastestVolumeOrderNo.value ?: 0)
        } else if (allCheck && volumeOrder.value == VolumeOrder.LAST && includeExpiredVolume.value == true) {
            downloadSelectDao.setItemsCheckedAllWithExpiredsOrderStartLast(contentsNo, userId, lastestVolumeOrderNo.value ?: 0)

        } else {
            // A null order or option also falls through here, leaving nothing checked.
            downloadSelectDao.setItemsUnChecked(contentsNo)
        }
    }

    fun updateVolumeOrder(newVolumeOrder: VolumeOrder?, initCheckedIfNecessary: Boolean) {
        viewModelScope.launch {
            // Clearing the boundary and count first makes the new pager's first page set the
            // boundary directly instead of taking the max or min with the old order's value.
            lastestVolumeOrderNo.value = null
            loadedVolumeCount.value = 0
            if (initCheckedIfNecessary) {
                withSafetyIOContext {
                    downloadSelectDao.setItemsUnChecked(contentsNo)
                }
            }
            newVolumeOrder?.let {
                // The order is set last, so the pager rebuild happens after the reset and the
                // optional uncheck.
                volumeOrder.value = it
            }
        }
    }

    fun updateExpiredRightOption(checked: Boolean) {
        viewModelScope.launch {
            withSafetyIOContext {
                // false일 때만 만료된 항목의 체크를 해제한다.
                if (!checked) {
                    // Checks on expired volumes are removed only when they are being hidden.
                    downloadSelectDao.setExpiredItemUnChecked(contentsNo)
                }
            }

            lastestVolumeOrderNo.value = null

            // Set after resetting the boundary so the rebuilt list starts a fresh boundary.
            includeExpiredVolume.value = checked
        }
    }

    fun loadDiscountData() {
        viewModelScope.launch {
            // Assigns whatever the IO block returns.
            discountLiveData.value = withSafetyIOContext { repository.getDiscounts() }
        }
    }

    // 로딩에 딜레이가 발생하면, 타이머를 기준으로 콜백을 trigger
    fun startLoadingTimer(loadingLate: () -> Unit, serviceType: String?) {
        // Fires once after 2 seconds on the main thread, logging "notice" and then calling
        // loadingLate.
        loadingTimerDisposable = Flowable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // nds 전송
                sendNdsLog(serviceType, "notice")
                loadingLate()
            }
    }

    // 로딩이 타이머보다 먼저 완료되어 콜백 호출을 중지하고, 타이머 콜백을 disposable 처리
    fun stopLoadingTimer() {
        loadingTimerDisposable?.dispose()
    }

    companion object {
        private fun updateCheckAllState(
            liveData: MediatorLiveData<Boolean>,
            viewModel: DownloadSelectViewModel,
            checkedItems: List<Int>
        ) {
            // True only when the loaded count is known and matches the checked count inside the
            // boundary; the -1 fallback can never equal a list size.
            val value: Boolean = viewModel.loadedVolumeCount.value != null &&
                    (viewModel.loadedVolumeCount.value ?: -1) == checkedItems.size
            liveData.value = value
        }

        private fun updateCheckAllStateByCount(
            liveData: MediatorLiveData<Boolean>,
            viewModel: DownloadSelectViewModel,
            integer: Int?
        ) {
            // Mirrors updateCheckAllState from the count side; a missing checked list makes it
            // false.
            val value: Boolean = integer != null &&
                    integer == (viewModel.checkedItemOrderNosInLoaded.value?.size ?: -1)
            liveData.value = value
        }
    }
}
