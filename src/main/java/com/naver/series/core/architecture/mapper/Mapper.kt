package com.naver.series.core.architecture.mapper

/**
 * Two-way conversion between S and R; the list and null-aware helpers build on map.
 */
interface Mapper<S, R> {
    fun map(source: S): R

    fun reverseMap(source: R): S

    fun mapList(source: List<S>): List<R> {
        return source.map { map(it) }
    }

    fun reverseMapList(source: List<R>): List<S> {
        return source.map { reverseMap(it) }
    }

    fun S?.mapOrNull(): R? {
        return this?.let(::map)
    }

    fun List<S>?.mapListOrNull(): List<R>? {
        // this@Mapper picks the interface's map, not List.map on the receiver.
        return this?.map { this@Mapper.map(it) }
    }
}
