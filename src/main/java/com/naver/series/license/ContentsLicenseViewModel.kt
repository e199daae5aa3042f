/*
 * Loads a volume's license once the UI has set both a contents number and a volume number through
 * the exposed MutableLiveData. The mediator emits true whenever either input changes while both
 * hold values. switchMap then starts a new repository load and forwards only the latest load's
 * result through getLicenseLiveData. Nothing loads until that LiveData is observed.
 */
package com.naver.series.license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.naver.series.auth.SLoginManager
import com.naver.series.data.model.database.download.DownloadVolumeEntity

class ContentsLicenseViewModel : ViewModel() {
    private val licenseRepository = ContentsLicenseCheckRepositoryImpl()

    private val contentsNoLiveData = MutableLiveData<Int>()

    private val volumeNoLiveData = MutableLiveData<Int>()

    private val mediatorLiveData = MediatorLiveData<Boolean>()

    private val licenseLiveData: LiveData<DownloadVolumeEntity?>

    init {
        mediatorLiveData.addSource(contentsNoLiveData) {
            if (contentsNoLiveData.value != null && volumeNoLiveData.value != null) {
                mediatorLiveData.value = true
            }
        }
        mediatorLiveData.addSource(volumeNoLiveData) {
            if (contentsNoLiveData.value != null && volumeNoLiveData.value != null) {
                mediatorLiveData.value = true
            }
        }
        licenseLiveData = mediatorLiveData.switchMap {
            licenseRepository.loadVolumeLicense(
                userId = SLoginManager.getUserId() ?: "",
                contentsNo = contentsNoLiveData.value ?: 0,
                volumeNo = volumeNoLiveData.value ?: 0
            )
        }
    }

    fun getContentsNoLiveData(): MutableLiveData<Int> = contentsNoLiveData

    fun getVolumeNoLiveData(): MutableLiveData<Int> = volumeNoLiveData

    fun getLicenseLiveData(): LiveData<DownloadVolumeEntity?> = licenseLiveData
}
