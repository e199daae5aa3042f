/*
 * Sends multi-volume validation and purchase requests to the server, and records purchases in the
 * local database. Both requests send the device ID and a JSON body with the use type, the free
 * lend ticket flag and the volume numbers. The purchase body also carries the verify token.
 * Validation starts its request at once and reports through a result holder: it sets LOADING
 * first, then either the data plus LOADED or an error state. The purchase call returns its
 * Flowable without subscribing, so nothing is sent until the caller subscribes. Local purchase
 * records are stored under a hash key and user id, and that same pair is later used to mark one as
 * failed by cancel.
 */
package com.naver.series.end.download.repository

import androidx.lifecycle.MutableLiveData

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.end.download.viewmodel.FilterType
import com.naver.series.end.model.MultiPurchaseModel
import com.naver.series.end.model.MultiPurchaseValidateModel
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.MultiPurchaseData
import com.naver.series.repository.remote.MutableResult
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

@Singleton
class MultiPurchaseRepository @Inject constructor(
    private val deviceIDProvider: DeviceIDProvider
) {
    /**
     * Runs the DAO update on the calling thread and does not switch threads itself.
     */
    private fun cancelPollingFailed(hashKey: String, userId: String) {
        SeriesDatabase.getInstance().multiPurchaseDao().updatePollingFailedByCancel(hashKey, userId)
    }

    /**
     * The isFreeBuy flag picks the free-buy endpoint over the paid one. The body is built with the
     * same fields as the validation body, plus multiPurchaseVerifyToken.
     */
    fun doMultiPurchase(contentsNo: Int, volumeNumbers: List<Int>?, useType: String, multiPurchaseVerifyToken: Int, isUseFreeLendTicket: Boolean = true, isFreeBuy: Boolean = false): Flowable<Response<MultiPurchaseModel>> {
        val body = JSONObject().apply {
            put("useType", useType)
            put("isUseFreeLendTicket", isUseFreeLendTicket)
            put("volumeNoList", JSONArray(volumeNumbers))
            put("multiPurchaseVerifyToken", multiPurchaseVerifyToken)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        return if (isFreeBuy) {
            SeriesApiRepository.service.doFreeBuy(contentsNo, body, deviceIDProvider.getDeviceID())
        } else {
            SeriesApiRepository.service.doMultiPurchase(contentsNo, body, deviceIDProvider.getDeviceID())
        }
    }

    /**
     * Returns at once, and the caller watches the returned holder for the LOADING, LOADED or error
     * state and for the data.
     */
    fun getMultiPurchaseValidate(contentsNo: Int, volumeNumbers: List<Int>?, useType: String, isUseFreeLendTicket: Boolean = true, filterType: FilterType): ObservableResult<MultiPurchaseValidateModel> {
        val result = MutableResult<MultiPurchaseValidateModel>(MutableLiveData())
        val body = JSONObject().apply {
            put("useType", useType)
            put("isUseFreeLendTicket", isUseFreeLendTicket)
            put("volumeNoList", JSONArray(volumeNumbers))
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        // postValue is used here because this method may be called off the main thread.
        result.networkState.postValue(NetworkState.LOADING)
        // Free purchases are validated through a separate endpoint
        (if (filterType == FilterType.SERVICE_NONRIGHT_FREE) {
            SeriesApiRepository.service.getFreeBuyValidate(contentsNo, body, deviceIDProvider.getDeviceID())
        } else {
            SeriesApiRepository.service.getMultiPurchaseValidate(contentsNo, body, deviceIDProvider.getDeviceID())
        }).unwrapResponse().subscribeOnIO().observeOnMain().subscribeSingle({
            // These callbacks use setValue rather than postValue, so they depend on the chain
            // delivering its result on the main thread.
            result.data.value = it
            result.networkState.value = NetworkState.LOADED
        }, {
            result.networkState.value = NetworkState.fromError(it)
        })
        return result.toImmutable()
    }

    /**
     * The timestamp comes from server time, not device time. The insert runs on the calling
     * thread, and the method returns the record it stored.
     */
    fun insertMultiPurchaseData(hashKey: String, userId: String, contentsNo: Int, title: String): MultiPurchaseData {
        return MultiPurchaseData(hashKey, userId, ServerTimeManager.getCurrentTimeMillis(), contentsNo, title).also {
            SeriesDatabase.getInstance().multiPurchaseDao().insertMultiPurcahseData(it)
        }
    }

    fun setCurrentPurchaseFailByCancel(hashKey: String, userId: String) {
        // The update runs on the IO scheduler, and the method returns without waiting for it to
        // finish.
        Single.fromCallable {
            cancelPollingFailed(hashKey, userId)
        }.subscribeOn(Schedulers.io()).subscribe()

    }
}
