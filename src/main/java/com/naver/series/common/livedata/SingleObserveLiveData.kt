package com.naver.series.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 여러개의 라이브데이터를 구성해야하는 경우 이벤트와 엄격히 구분되는 데이터를 길이 전달하기 위함.
 * 한번 observe 되고 나서 bind 가 변경되어도 해당 observer 는 호출하지않는다.
 * 따라서 다시 [observe] 하기 전가지는 신규 이벤트가 전달되지 않음을 보장한다.
 */
class SingleObserveLiveData<T : Any?> : MediatorLiveData<T>() {
    private var pendingObserver: Observer<in T>? = null
    private val internalObserver = object : Observer<T> {
        override fun onChanged(event: T) {
            pendingObserver?.let { observer ->
                observer.onChanged(event)
                // Detaches after one delivery; later values wait for the next observe() call.
                removeObserver(this)
                pendingObserver = null
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Replaces any earlier pending observer; only the latest gets the next value.
        pendingObserver = observer
        super.observe(owner, internalObserver)
    }
}
