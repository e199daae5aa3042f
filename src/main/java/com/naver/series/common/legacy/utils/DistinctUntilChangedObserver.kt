/*
 * Observer that copies each emitted value into target, but once target is non-null it copies only
 * when comparator(current, new) returns true.
 */
package com.naver.series.common.legacy.utils

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class DistinctUntilChangedObserver : Observer<Any?> {
    private var initial: Boolean = false
    /**
     * Both fields must be assigned before the first onChanged, or the lateinit access throws.
     */
    internal lateinit var target: MediatorLiveData<Any?>
    internal lateinit var comparator: (Any, Any?) -> Boolean

    override fun onChanged(t: Any?) {
        target.value.let {
            if (initial || it == null || comparator.invoke(it, t)) {
                initial = false
                target.value = t
            }
        }
    }
}
