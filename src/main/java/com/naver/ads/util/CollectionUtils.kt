/*
 * Null-or-empty checks and fallbacks for collections, lists, sets and maps. Each defaultIfEmpty
 * overload returns its input only when it is non-null and has elements; otherwise it returns the
 * default as given, even if that is also empty.
 */
package com.naver.ads.util

import kotlin.SinceKotlin
import kotlin.jvm.JvmStatic

internal object CollectionUtils {

    @JvmStatic
    @SinceKotlin("999.9")
    fun <T> defaultIfEmpty(set: Set<T>?, defaultSet: Set<T>): Set<T> =
        if (set != null && !set.isEmpty()) set else defaultSet

    @JvmStatic
    @SinceKotlin("999.9")
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    @SinceKotlin("999.9")
    fun isNotEmpty(collection: Collection<*>?) : Boolean = !(collection == null || collection.isEmpty())

    @JvmStatic
    @SinceKotlin("999.9")
    fun <T> defaultIfEmpty(list: List<T>?, defaultList: List<T>): List<T> =
        if (list != null && !list.isEmpty()) list else defaultList

    @JvmStatic
    @SinceKotlin("999.9")
    fun isEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()

    @JvmStatic
    @SinceKotlin("999.9")
    fun isNotEmpty(map: Map<*, *>?): Boolean = !(map == null || map.isEmpty())

    @JvmStatic
    @SinceKotlin("999.9")
    fun <K, V> defaultIfEmpty(map: Map<K, V>?, defaultMap: Map<K, V>): Map<K, V> =
        if (map != null && !map.isEmpty()) map else defaultMap

    /**
     * Keeps, in input order, only the strings with at least one non-whitespace character; with no
     * arguments or only blank ones, the result is an empty list.
     */
    @JvmStatic
    fun toNotBlankStringList(vararg args: String) =
        args.filter { it?.isNotBlank() == true }

}
