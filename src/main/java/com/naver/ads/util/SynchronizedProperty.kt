package com.naver.ads.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property whose reads and writes are synchronized on the delegate.
 */
class SynchronizedProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {

    private var value: T = initialValue

    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
