/*
 * Runs lifecycle-bound suspend blocks one after another on the main thread. registerJob wraps each
 * block in a lazily started coroutine in the owner's lifecycleScope and records it. dispatch then
 * starts and awaits the recorded jobs, newest first, and destroying an owner cancels and forgets
 * its job.
 */
package com.naver.series.navigator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.scopes.ActivityScoped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 코루틴 잡들의 호출을 순차적으로 관리합니다.
 */
@ActivityScoped
class JobSequenceDispatcher @Inject constructor() {
    private val scope = CoroutineScope(Dispatchers.Main)
    private val jobs = mutableListOf<RepeatableJob>()

    private var dispatchJob: Job? = null

    fun dispatch() {
        // Cancelling the previous dispatch only stops its waiting; jobs it already started belong
        // to lifecycleScope and keep running.
        dispatchJob?.cancel()
        dispatchJob = scope.launch {
            // For jobs A, B, C registered in that order, the reversed snapshot runs C, then B,
            // then A. Joining a lazy job starts it and waits for it to finish before the next one
            // starts.
            val pending = jobs.reversed()
            pending.forEach { repeatableJob ->
                repeatableJob.job.join()
            }
            // Only entries in the snapshot are dropped, so jobs registered during this run wait
            // for the next dispatch.
            jobs.removeAll { !it.repeat && it in pending }
        }
    }

    /**
     * @param lifecycleOwner - 생명주기를 구독하고 사용될 때 등록하여 사용합니다.
     * @param lifecycleOwner 의 생명주기가 DESTROY 될 때 [job]은 자동 해제됩니다.
     * @param repeat - 한번 실행된 후 등록 해제 (true : 영속적 실행, false : 실행 1회)
     */
    fun registerJob(lifecycleOwner: LifecycleOwner, repeat: Boolean, job: suspend () -> Unit) {
        // LAZY start keeps the block idle until dispatch joins it.
        val lazyJob = lifecycleOwner.lifecycleScope.launch(
            start = CoroutineStart.LAZY,
            block = { job() }
        )
        jobs.add(RepeatableJob(job = lazyJob, repeat = repeat))
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                jobs.firstOrNull { it.job == lazyJob }?.let {
                    it.job.cancel()
                    jobs.remove(it)
                }
                // Unregistering the observer stops the owner's lifecycle from keeping this
                // callback.
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    private data class RepeatableJob(val job: Job, val repeat: Boolean)
}
