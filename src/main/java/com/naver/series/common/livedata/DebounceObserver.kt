package com.naver.series.common.livedata

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceObserver<T : Any>(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val time: Long,
    private val onChangedObserver: Observer<T>
) : Observer<T> {

    /**
     * The one pending delivery; null before the first value.
     */
    private var job: Job? = null

    // Each new value cancels the pending delivery, so only the last value within `time` ms is passed on.
    override fun onChanged(t: T) {
        this.job?.cancel()
        // The job runs in the lifecycle scope, so a pending delivery is dropped when that
        // lifecycle is destroyed.
        this.job = lifecycleScope.launch {
            delay(time)
            onChangedObserver.onChanged(t)
        }
    }

    companion object
}
