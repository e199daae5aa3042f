/*
 * Types that expose a map form, which toJsonValue then serializes like any Map.
 */
package com.naver.ads.inspector

interface MapSerializable<T> {

    fun toMap(): Map<*, *>
}
