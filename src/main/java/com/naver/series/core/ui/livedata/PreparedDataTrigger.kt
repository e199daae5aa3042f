/*
 * Emits Unit to its observers only once every added source has delivered a value. Source observers
 * are wrapped in SourceObserverWrapper to record delivery, and forever-observers in
 * JobTriggerObserver, which drops values until enabled. The first setValue that finds all sources
 * delivered sets ready and enables every trigger observer.
 */
package com.naver.series.core.ui.livedata

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class PreparedDataTrigger : MediatorLiveData<Unit>() {
  private val sourceObservers: SafeIterableMap<LiveData<*>, SourceObserverWrapper<*>> = SafeIterableMap()
  private val triggerObservers: SafeIterableMap<JobTriggerObserver<*>, Boolean> = SafeIterableMap()
  private val ready = AtomicBoolean(false)

  override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
    val wrapper = SourceObserverWrapper(onChanged)
    sourceObservers.putIfAbsent(source, wrapper)
    super.addSource(source, wrapper)
  }

  override fun <S : Any?> removeSource(toRemote: LiveData<S>) {
    sourceObservers.remove(toRemote)
    super.removeSource(toRemote)
  }

  /**
   * Before readiness nothing is re-emitted.
   */
  fun dispatchPending() {
    if (ready.get()) {
      setValue(Unit)
    }
  }

  public override fun setValue(value: Unit) {
    // Non-null only until ready is first set; nothing here sets it back, so later calls skip the
    // delivery check.
    val willChange = if (!ready.get()) ready else null
    if (willChange != null) {
      // With no sources, all() is true, so the first setValue already marks the trigger ready.
      val ready = sourceObservers.all { (_, observer) -> observer.isDelivered() }
      if (ready) {
        // Enabling observers before super.setValue lets this same dispatch reach them.
        willChange.set(true)
        triggerObservers.forEach { (observer, _) ->
          observer.setReady(true)
        }
      } else {
        // Still dispatched, but JobTriggerObservers that are not ready drop it.
        super.setValue(value)
        return
      }
    }
    super.setValue(value)
  }

  override fun observeForever(observer: Observer<in Unit>) {
    // An observer added after readiness starts enabled.
    val observerWrapper = JobTriggerObserver(observer, ready.get())
    triggerObservers.putIfAbsent(observerWrapper, true)
    super.observeForever(observerWrapper)
  }

  companion object {
    /**
     * 주어진 [datas]가 모두 채워지면 이벤트를 전파하는 Livedata를 반환함
     */
    fun create(vararg datas: LiveData<*>?): PreparedDataTrigger {
      // E.g. create(a, b): a emits, so the dispatch is dropped; b emits, so all sources have
      // delivered and Unit reaches the observers.
      val trigger = PreparedDataTrigger()
      datas
        .filterNotNull()
        .forEach { data ->
          trigger.addSource(data) {
            trigger.setValue(Unit)
          }
        }
      return trigger
    }
  }
}
