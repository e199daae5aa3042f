/*
 * Turns a purchase sequence into LiveData streams. Each sequence value triggers a repository call,
 * and switchMap keeps observers on the latest call's data, network state and error streams.
 */
package com.naver.series.feature.purchasehistory.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.naver.series.data.my.DetailMultiPurchaseInfoRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DetailMultiPurchaseInfoViewModel @Inject constructor(
    private val repository: DetailMultiPurchaseInfoRepositoryImpl
) : ViewModel() {
    val refreshTrigger = MutableLiveData<Long>()
    val sequenceInput = MutableLiveData<Long>()

    /**
     * The repository call runs inside map, so it repeats for each new sequence while downstream
     * streams are observed.
     */
    private val observableResult = sequenceInput.map {
        repository.getDetailMultiPurchaseInfo(it)
    }

    /**
     * purchaseHistory and purchaseHistoryDetail both map this one response.
     */
    val responseData = observableResult.switchMap { it.data }
    val purchaseHistory = responseData.map { it.purchaseHistory }
    val purchaseHistoryDetail = responseData.map { it.purchaseHistoryDetail }

    private val networkState = observableResult.switchMap { it.networkState }
    val errorState = observableResult.switchMap { it.error }
}
