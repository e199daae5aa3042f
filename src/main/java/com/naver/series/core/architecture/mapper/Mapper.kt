package com.naver.series.core.architecture.mapper

/**
 * Maps S to R. Implementers override map; the other members are built on it and take null
 * sources, returning null for them.
 */
interface Mapper<S, R> {
    fun map(source: S): R

    operator fun invoke(source: S): R = map(source)

    fun mapOrNull(source: S?): R? = source?.let { map(it) }

    /**
     * Same as mapOrNull; kept for callers written against this name.
     */
    fun reverseMap(source: S?): R? = mapOrNull(source)

    fun mapList(source: List<S>?): List<R>? = source?.map { map(it) }

    fun mapListAll(source: List<S>?): List<R>? = mapList(source)

    fun List<S>?.mapListOrNull(): List<R>? {
        // this@Mapper picks the interface's map, not List.map on the receiver.
        return this?.map { this@Mapper.map(it) }
    }
}
