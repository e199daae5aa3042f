package com.naver.ads.inspector

internal interface MapSerializable<T> {

    /**
     * Serialized through toJsonObject(map), so any non-String keys are dropped.
     */
    fun toMap(): Map<*, *>
}
