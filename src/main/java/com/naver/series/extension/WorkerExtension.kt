/*
 * Observes one work request's state through lifecycle-bound LiveData and forwards each non-null
 * state to the caller's observer.
 */
package com.naver.series.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID

fun WorkManager.observeStateForOneTimeWork(lifecycleOwner: LifecycleOwner, workId: UUID, observer: Observer<WorkInfo.State>) {
    val workInfoLiveData = getWorkInfoByIdLiveData(workId)

    workInfoLiveData.observe(lifecycleOwner, object : Observer<WorkInfo> {
        override fun onChanged(t: WorkInfo) {
            t.state?.let {
                observer.onChanged(it)

                if (it.isFinished) {
                    // Once the work reaches a finished state, the wrapper detaches itself so no
                    // later updates are forwarded.
                    workInfoLiveData.removeObserver(this)
                }
            }
        }
    })
}
