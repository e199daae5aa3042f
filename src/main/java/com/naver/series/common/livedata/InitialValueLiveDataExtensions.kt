/*
 * Derives a LiveData that forwards source values, dropping the first non-null one equal to the
 * initial value until setInitValue clears the flag.
 */
@file:JvmName("InitialValueLiveDataKt")

package com.naver.series.common.livedata

fun <T> InitialValueLiveData<T>.skipInitValue(): InitialValueLiveData<T> {
    return InitialValueLiveData<T>().apply {
        addSource(this@skipInitValue) {
            if (it != null && it == this@skipInitValue.initialValue && this@skipInitValue.isSkipped.compareAndSet(false, true)) {
                return@addSource
            }
            value = it
        }
    }
}
