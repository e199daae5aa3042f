/*
 * Loads intro details for one contents item for the logged-in user. When the trigger over both
 * inputs fires, a network fetch stores the result in the local database, and titleModel reads that
 * user's row back from the database.
 */
package com.naver.series.contentsDetail.contentsIntro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.naver.series.auth.SLoginManager
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.common.log.TAG
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ContentsIntroViewModel : ViewModel() {
    private val contentsNoData = MutableLiveData<Int>()
    /**
     * Read once at construction; nothing in this class updates it afterwards.
     */
    private val userId = MutableLiveData<String>().apply { value = SLoginManager.userId }

    private val trigger = PreparedDataTrigger.sources(contentsNoData, userId)

    /**
     * Each trigger emission starts a new fetch and switches to a fresh database LiveData for the
     * current key pair.
     */
    val titleModel: LiveData<EndContentsModel> = trigger.switchMap {
        updateContents(contentsNoData.value ?: 0, userId.value ?: "")
        SeriesDatabase.getInstance().endContentsDao().getLiveDataModel(userId.value ?: "", contentsNoData.value ?: 0)
    }

    /**
     * Callers set the contents number here, which drives titleModel.
     */
    fun getContentsNo(): MutableLiveData<Int> {
        return contentsNoData
    }

    private fun updateContents(contentsNo: Int, userId: String) {
        SeriesApiRepository.service.getContents(contentsNo)
            .unwrapResponse()
            .doOnSuccess {
                it?.contents?.apply {
                    this.userId = userId
                    // This runs in doOnSuccess before observeOn, so on the io scheduler; userId is
                    // set first so the stored row matches the query key.
                    SeriesDatabase.getInstance().endContentsDao().insert(this)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle({}, {Timber.tag(this@ContentsIntroViewModel.TAG).w(it)})
    }
}
