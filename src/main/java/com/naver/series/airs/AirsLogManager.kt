/*
 * Forwards click logs to the repository, launching each send on the process-wide lifecycle scope
 * so it is not tied to any screen; a null log is ignored. The DAO and repository are created once,
 * on first access to the object.
 */
package com.naver.series.airs

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.extension.TAG
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.SeriesApiRepository
import kotlinx.coroutines.launch
import timber.log.Timber

object AirsLogManager {

    private val airsLogDao = SeriesDatabase.getInstance().airsLogDao()
    internal val repository = AirsLogRepository(airsLogDao, SeriesApiRepository.service)

    fun sendClickLog(log: AirsLog?) {
        if (log == null)
            return
        Timber.tag(TAG).d("sendClickLog : $log")
        val scope = ProcessLifecycleOwner.get().lifecycleScope
        scope.launch {
            repository.sendClickLog(log)
        }
    }

}
