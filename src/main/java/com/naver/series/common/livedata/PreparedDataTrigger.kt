/*
 * Emits Unit only after every registered source has delivered at least once. Each addSource
 * callback is wrapped to record delivery. Each setValue checks all wrappers, and the first time
 * all are prepared it latches forced and marks each wrapper from observeForever ready, so those
 * observers miss earlier values. After the latch, force re-emits, on or off the main thread.
 */
package com.naver.series.common.livedata

import android.os.Looper
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 여러개의 LiveData 데이터가 업데이트 되는지 기다린 후 UI 변경 이벤트를 발생시키기 위한 라이브데이터.
 *
 * - 소스로 등록된 데이터들이 모두 최초 데이터 입력을 완료해야 응답합니다.
 */
class PreparedDataTrigger : MediatorLiveData<Unit>() {
    private val sourceWrappers = SafeIterableMap<LiveData<*>, SourceObserverWrapper<*>>()
    private val jobObservers = SafeIterableMap<JobTriggerObserver<*>, Boolean>()
    private val forced = AtomicBoolean(false)

    @MainThread
    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        SourceObserverWrapper(onChanged).let { wrapper ->
            sourceWrappers.putIfAbsent(source, wrapper)
            super.addSource(source, wrapper)
        }
    }

    @AnyThread
    fun force() {
        // Does nothing until every source has delivered at least once. Off the main thread the
        // value is posted to it.
        if (forced.get()) {
            if (Looper.getMainLooper().isCurrentThread) value = Unit else postValue(Unit)
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in Unit>) {
        // An observer added after the latch is ready at once; earlier ones are switched on by
        // setValue.
        val wrapper = JobTriggerObserver(observer, forced.get())
        jobObservers.putIfAbsent(wrapper, true)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun <S : Any?> removeSource(toRemote: LiveData<S>) {
        sourceWrappers.remove(toRemote)
        super.removeSource(toRemote)
    }

    @MainThread
    override fun setValue(value: Unit?) {
        takeIf { !forced.get() }?.let {
            // With no sources, all() is true, so the first setValue latches immediately.
            sourceWrappers.all { it.value.prepared }.takeIf { it }?.run {
                forced.set(true)
                jobObservers.forEach {
                    it.key.ready = true
                }
            }
        }

        // Runs after the latch check, so the value that completes readiness reaches the newly
        // ready observers.
        super.setValue(value)
    }

    companion object {
        fun sources(vararg datas: LiveData<*>?) = PreparedDataTrigger().apply {
            datas.filterNotNull().forEach { data ->
                addSource(data) {
                    value = Unit
                }
            }
        }
    }
}
