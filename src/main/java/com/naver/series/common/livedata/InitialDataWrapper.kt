/*
 * Pairs a value with an initial-data flag; setLiveDataValue mutates the held wrapper and reassigns
 * it, leaving a null value null.
 */
package com.naver.series.common.livedata

import androidx.lifecycle.MutableLiveData

data class InitialDataWrapper<T> constructor(
    var data: T?,
    var initialData: Boolean = true
) {
    fun setLiveDataValue(liveData: MutableLiveData<InitialDataWrapper<T>>, data: T, initialData: Boolean = false) {
        liveData.value = liveData.value?.apply {
            this.data = data
            this.initialData = initialData
        }
    }
}
