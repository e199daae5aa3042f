package com.naver.series.common.livedata

import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * live data 의 초기 값을 지정하고 새로운 값을 받으면 기본 동작은 인스턴스를 생성한 후 첫번째 이벤트를 무시한다.
 * 사용자가 초기 값을 설정하면 첫번째 값을 무시한다는 기존 동작을 무시하도록 설계되었다.
 */
class InitialValueLiveData<T> : MediatorLiveData<T>() {
    var initialValue: T? = null
    /**
     * Flipped to true once skipInitValue has dropped one value.
     */
    val isSkipped = AtomicBoolean(false)

    /**
     * 초기 값 설정하고 `잠금 상태`로 만듭니다.
     * 잠금 상태로 만들기 위해 `LiveData.setValue` 를 사용 할 수 없습니다.
     * 이로인해 기존 인터페이스에서 사용 할 수 없거나 명시적인 함수를 이용해야합니다.
     */
    fun setInitValue(initialValue: T?) {
        // Re-arms the skip, so skipInitValue drops the next value equal to initialValue again.
        isSkipped.compareAndSet(true, false)
        this.initialValue = initialValue
        super.setValue(initialValue)
    }
}
