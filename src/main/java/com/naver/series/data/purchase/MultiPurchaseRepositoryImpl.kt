/*
 * Keeps a local cache of a content's volumes for multi-volume buying and runs the validate and
 * checkout calls against the server. loadVolumeList pulls every page of volumes from the API into
 * the DAO. getVolumePagingData and getVolumeList then read those rows back in ascending or
 * descending order, so reads only show what the last load stored. The purchase and validation
 * calls pick a free or paid endpoint and turn known server error codes into domain exceptions. A
 * StateFlow map holds the latest event for each content number and is replaced by compare-and-set,
 * so each listener sees only its own content's entry.
 */
package com.naver.series.data.purchase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.core.database.end.MultiPurchaseVolumeDAO
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.core.exception.StolenSuspicionUserException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.contentshome.MultiPurchaseDiscountListMapper
import com.naver.series.data.mapper.contentshome.MultiPurchaseVolumeEntityMapper
import com.naver.series.data.mapper.contentshome.MultiPurchaseVolumeMapper
import com.naver.series.data.mapper.purchase.MultiPurchaseCheckoutResultMapper
import com.naver.series.data.mapper.purchase.MultiPurchaseValidationMapper
import com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity
import com.naver.series.data.model.network.purchase.PostMultiPurchaseRequestBody
import com.naver.series.data.model.network.purchase.PostMultiPurchaseValidateRequest
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseCheckoutResult
import com.naver.series.domain.model.purchase.MultiPurchaseValidation
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * A single instance means every caller shares one multiPurchaseEvents map.
 */
@Singleton
class MultiPurchaseRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val multiPurchaseValidationMapper: MultiPurchaseValidationMapper,
    private val deviceIDProvider: DeviceIdProvider,
    private val mapper: MultiPurchaseCheckoutResultMapper,
    private val multiPurchaseVolumeEntityMapper: MultiPurchaseVolumeEntityMapper,
    private val multiPurchaseVolumeDAO: MultiPurchaseVolumeDAO,
    private val multiPurchaseVolumeMapper: MultiPurchaseVolumeMapper,
    private val multiPurchaseDiscountListMapper: MultiPurchaseDiscountListMapper,
    private val preference: DefaultSharedPreference
) : MultiPurchaseRepository {

    /**
     * Holds at most one event per contentsNo and starts empty, so listeners see null until
     * something is posted. The map is replaced, never mutated in place, so the StateFlow notices
     * each change.
     */
    private val multiPurchaseEvents = MutableStateFlow<Map<Int, MultiPurchaseEvent>>(mapOf())

    override suspend fun loadVolumeList(
        userId: String, contentsNo: Int, purchaseType: MultiPurchaseType
    ) {
        // Only rows of this purchase type are cleared before the refill. If a page request throws,
        // the cache keeps just the pages inserted before it.
        multiPurchaseVolumeDAO.clearAll(purchaseType = purchaseType.name)
        // The purchase type picks the server filter, so the free and paid caches hold different
        // volume sets.
        val serviceName = when (purchaseType) {
            MultiPurchaseType.FOR_FREE -> "SERVICE_NONRIGHT_FREE"
            MultiPurchaseType.FOR_PAID -> "SERVICE_NONRIGHT_COST"
        }
        // The do-while always makes at least one request. For 250 volumes, offsets run 0, 100 and
        // 200, and the loop stops when the response reports hasMore as false.
        var offset = 0
        do {
            val volumes = seriesApiService.getContentsNoVolumesV3(
                contentsNo = contentsNo,
                offset = offset,
                limit = MAX_COUNT_PER_API,
                sortType = "FIRST",
                filter = serviceName
            ).bodyOrThrow()
            val list = volumes.volumes.map {
                multiPurchaseVolumeEntityMapper.map(
                    MultiPurchaseVolumeEntityMapper.Source.API(
                        userId = userId,
                        contentsNo = contentsNo,
                        purchaseType = purchaseType,
                        response = it
                    )
                )
            }
            // Each page is inserted as soon as it arrives, not collected first.
            multiPurchaseVolumeDAO.insert(list)
            offset += MAX_COUNT_PER_API
        } while (volumes.hasMore)
    }

    override suspend fun purchase(
        contentsNo: Int,
        volumeNoList: List<Int>,
        isBuying: Boolean,
        multiPurchaseVerifyToken: Int,
        isFreeMultiPurchasing: Boolean
    ): MultiPurchaseCheckoutResult {
        // The buy flag chooses BUY or LEND. The free and paid endpoints below receive the same
        // body.
        val body = PostMultiPurchaseRequestBody(
            useType = if (isBuying) MULTI_PURCHASE_TYPE_BUY
            else MULTI_PURCHASE_TYPE_LEND,
            volumeNoList = volumeNoList,
            multiPurchaseVerifyToken = multiPurchaseVerifyToken
        )
        // Only SeriesApiException is translated. Any other exception reaches the caller unchanged.
        return try {
            val response = if (isFreeMultiPurchasing) {
                seriesApiService.purchaseFreeBuy(
                    contentsNo = contentsNo,
                    freePurchaseBody = body,
                    deviceId = deviceIDProvider.deviceId
                )
            } else {
                seriesApiService.purchaseContentsMulti(
                    contentsNo = contentsNo,
                    postPurchaseBody = body,
                    deviceId = deviceIDProvider.deviceId
                )
            }
            // bodyOrThrow runs inside the try, so a SeriesApiException it throws is translated as
            // well.
            mapper.map(response.bodyOrThrow())
        } catch (e: SeriesApiException) {
            throw e.toServiceException()
        }
    }

    override fun listenMultiPurchaseEvent(contentsNo: Int): Flow<MultiPurchaseEvent?> {
        // Every post for any content emits a new map. distinctUntilChanged drops repeats of this
        // content's value, so a listener wakes only when its own entry changes, and gets null once
        // it is cleared.
        return multiPurchaseEvents.map { it[contentsNo] }.distinctUntilChanged()
    }

    override suspend fun getDiscountList(contentsNo: Int): MultiPurchaseDiscountInfoList {
        // Errors here are not translated into domain exceptions, unlike purchase and validation.
        return multiPurchaseDiscountListMapper.map(
            seriesApiService.getMultiDiscounts(contentsNo = contentsNo).bodyOrThrow()
        )
    }

    override fun getVolumePagingData(
        userId: String,
        contentsNo: Int,
        order: VolumeOrder,
        purchaseType: MultiPurchaseType,
        includeExpiredRights: Boolean,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?
    ): Flow<PagingData<MultiPurchaseVolume>> {
        // Pager calls the factory lambda each time it needs a fresh PagingSource. The page size
        // matches the API page size used when loading.
        return Pager(
            config = PagingConfig(pageSize = MAX_COUNT_PER_API)
        ) {
            volumePagingSource(
                order = order,
                userId = userId,
                contentsNo = contentsNo,
                includeExpiredRights = includeExpiredRights,
                purchaseType = purchaseType,
                fromRecentReadVolume = fromRecentReadVolume,
                maxReadVolumeOrderNo = maxReadVolumeOrderNo
            )
        }.flow.map { pagingData ->
            pagingData.map {
                // Entities are mapped to domain volumes after paging, so the DAO pages raw
                // entities.
                multiPurchaseVolumeMapper.map(it)
            }
        }
    }

    override suspend fun getVolumeList(
        userId: String,
        contentsNo: Int,
        order: VolumeOrder,
        purchaseType: MultiPurchaseType,
        includeExpiredRights: Boolean,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
        baseVolumeOrderNo: Int?,
        limit: Int?
    ): List<MultiPurchaseVolume> {
        // FIRST reads ascending, and every other order reads descending.
        val entities = if (order == VolumeOrder.FIRST) {
            multiPurchaseVolumeDAO.getVolumeListAsc(
                userId = userId,
                contentsNo = contentsNo,
                includeExpiredRights = includeExpiredRights,
                purchaseType = purchaseType.name,
                fromRecentReadVolume = fromRecentReadVolume,
                maxReadVolumeOrderNo = maxReadVolumeOrderNo,
                baseVolumeOrderNo = baseVolumeOrderNo ?: Int.MIN_VALUE,
                limit = limit
            )
        } else {
            multiPurchaseVolumeDAO.getVolumeListDesc(
                userId = userId,
                contentsNo = contentsNo,
                includeExpiredRights = includeExpiredRights,
                purchaseType = purchaseType.name,
                fromRecentReadVolume = fromRecentReadVolume,
                maxReadVolumeOrderNo = maxReadVolumeOrderNo,
                baseVolumeOrderNo = baseVolumeOrderNo ?: Int.MAX_VALUE,
                limit = limit
            )
        }

        // A null DAO result gives an empty list.
        return entities.orEmpty().map {
            multiPurchaseVolumeMapper.map(it)
        }
    }

    override fun isMultiPurchasing(): Boolean {
        // Reads the stored preference flag that setFreeMultiPurchase writes.
        return preference.downloadAfterMultiPurchaseOption
    }

    override fun postMultiPurchaseEvent(event: MultiPurchaseEvent) {
        // Retry until the map is swapped atomically
        while (true) {
            // Take a snapshot, build a copy holding the new event, and swap it in only if no other
            // thread replaced the map in between. A newer event for the same contentsNo overwrites
            // the older one.
            val prev = multiPurchaseEvents.value
            val next = prev.toMutableMap().also {
                it[event.contentsNo] = event
            }
            if (multiPurchaseEvents.compareAndSet(prev, next)) break
        }
    }

    override suspend fun getMultiPurchaseValidation(
        contentsNo: Int,
        volumeNoList: List<Int>?,
        useType: String,
        multiPurchaseType: MultiPurchaseType
    ): MultiPurchaseValidation {
        // A null volume list is sent as an empty list.
        val body = PostMultiPurchaseValidateRequest(
            useType = useType,
            volumeNoList = volumeNoList ?: listOf()
        )
        // FOR_FREE uses the free validation endpoint, and any other type uses the paid one.
        val response = if (multiPurchaseType == MultiPurchaseType.FOR_FREE) {
            seriesApiService.validateFreeBuy(
                contentsNo = contentsNo,
                freeValidatePurchaseBody = body,
                deviceId = deviceIDProvider.deviceId
            )
        } else {
            seriesApiService.validateContentsMultiPurchase(
                contentsNo = contentsNo,
                postPurchaseBody = body,
                deviceId = deviceIDProvider.deviceId
            )
        }
        // Only bodyOrThrow and the mapping sit in this try. The request calls above are made
        // before it.
        return try {
            response.bodyOrThrow().let(multiPurchaseValidationMapper::map)
        } catch (e: SeriesApiException) {
            throw e.toServiceException()
        }
    }

    override fun setFreeMultiPurchase(value: Boolean) {
        // Written here and read back by isMultiPurchasing.
        preference.downloadAfterMultiPurchaseOption = value
    }

    override fun clearMultiPurchase(contentsNo: Int) {
        // Uses the same compare-and-set loop as postMultiPurchaseEvent. Removing a key that is
        // absent still swaps in an equal copy, so listeners see no new value.
        while (true) {
            val prev = multiPurchaseEvents.value
            val next = prev.toMutableMap().also {
                it.remove(contentsNo)
            }
            if (multiPurchaseEvents.compareAndSet(prev, next)) break
        }
    }

    private fun SeriesApiException.toServiceException(): Exception {
        // For example, code 2002 becomes BlockedUserException with the server message and this
        // exception as cause. An unrecognised code becomes ServiceOperationError with the message
        // and cause. The cookie-terms and stolen-suspicion cases carry neither.
        return when (this.apiError.code) {
            COOKIE_TERMS_AGREE_REQUIRED_API_ERROR_CODE -> CookieTermsAgreeRequiredException()
            STOLEN_SUSPICION_API_ERROR_CODE -> StolenSuspicionUserException()
            BLOCKED_USER_API_ERROR_CODE -> BlockedUserException(
                userMessage = this.apiError.message,
                cause = this
            )
            else -> ServiceOperationError(this.apiError.message, this)
        }
    }

    private fun volumePagingSource(
        order: VolumeOrder,
        userId: String,
        contentsNo: Int,
        includeExpiredRights: Boolean,
        purchaseType: MultiPurchaseType,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?
    ): PagingSource<Int, MultiPurchaseVolumeEntity> {
        // Takes no base volume or limit, because paging decides its own offsets over the same DAO
        // filters that getVolumeList uses.
        return if (order == VolumeOrder.FIRST) {
            multiPurchaseVolumeDAO.getVolumeListAscPagingSource(
                userId = userId,
                contentsNo = contentsNo,
                includeExpiredRights = includeExpiredRights,
                purchaseType = purchaseType.name,
                fromRecentReadVolume = fromRecentReadVolume,
                maxReadVolumeOrderNo = maxReadVolumeOrderNo
            )
        } else {
            multiPurchaseVolumeDAO.getVolumeListDescPagingSource(
                userId = userId,
                contentsNo = contentsNo,
                includeExpiredRights = includeExpiredRights,
                purchaseType = purchaseType.name,
                fromRecentReadVolume = fromRecentReadVolume,
                maxReadVolumeOrderNo = maxReadVolumeOrderNo
            )
        }
    }

    companion object {
        private const val BLOCKED_USER_API_ERROR_CODE = 2002
        private const val COOKIE_TERMS_AGREE_REQUIRED_API_ERROR_CODE = 2000
        private const val STOLEN_SUSPICION_API_ERROR_CODE = 210001
        /**
         * Used both as the API page size in loadVolumeList and as the Pager page size.
         */
        private const val MAX_COUNT_PER_API = 100
        /**
         * Public, unlike the error codes, and sent as useType in purchase requests.
         */
        const val MULTI_PURCHASE_TYPE_BUY = "BUY"
        const val MULTI_PURCHASE_TYPE_LEND = "LEND"
    }

}
