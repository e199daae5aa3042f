/*
 * Fetches the hourly-free notice on demand and exposes it as LiveData. Setting a value on
 * invalidationLiveData makes switchMap start a new liveData block, which runs the use case, emits
 * the data only on success, and logs the exception on failure. invalidateIfNeed sets that trigger
 * only while no notice has been received yet.
 */
package com.naver.series.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.naver.series.common.livedata.Invalidation
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.end.model.HourlyFreeNoticeModel
import com.naver.series.extension.TAG
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class HourlyFreeInfoViewModel @Inject constructor(
        private val getHourlyFreeInfoUseCase: GetHourlyFreeInfoUseCase
) : ViewModel() {
    private val invalidationLiveData = MutableLiveData<Invalidation>()
    /**
     * Each value set on invalidationLiveData starts a fresh fetch, and its result replaces the
     * previous source seen by observers.
     */
    private val hourlyFreeNoticeModelLiveData: LiveData<HourlyFreeNoticeModel> = invalidationLiveData.switchMap {
        liveData {
            val result = getHourlyFreeInfoUseCase(Unit)
            if (result.succeeded()) {
                // A successful result with null data emits nothing, so observers keep whatever
                // value they had.
                result.dataOrNull?.let {
                    emit(it)
                }
            } else {
                Timber.tag(TAG).e(result.exception())
            }
        }
    }

    val hourlyFreeNoticeModel: LiveData<HourlyFreeNoticeModel>
        get() = hourlyFreeNoticeModelLiveData

    fun invalidateIfNeed() {
        // The value stays null until a fetch has emitted while observed, so calls after a
        // successful load do not refetch.
        if (hourlyFreeNoticeModelLiveData.value == null) {
            invalidationLiveData.value = Invalidation
        }
    }
}
