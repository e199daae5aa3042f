/*
 * Pairs a query parameter name with an extra name and a converter that parses the raw string; of
 * builds that converter from the reified target type.
 */
package com.naver.series.extension.android

/**
 * QueryParamKey와 Intent Extra의 매핑 정보를 담는 데이터 클래스
 */
data class QueryParamMapping<T : Any>(
    val queryParamName: String,
    val extraName: String,
    val converter: String.() -> T?
) {
    companion object {
        // Builds a mapping whose converter parses the query value into T
        inline fun <reified T : Any> of(queryParamName: String, extraName: String): QueryParamMapping<T> =
            QueryParamMapping(queryParamName, extraName) {
                // T is checked each time the converter runs, so an unsupported T throws during
                // conversion rather than in of, and "abc" as Int gives null.
                when (T::class) {
                    Int::class -> toIntOrNull() as T?
                    Long::class -> toLongOrNull() as T?
                    Boolean::class -> when (lowercase()) {
                        "true" -> true as T?
                        "false" -> false as T?
                        else -> null
                    }
                    Float::class -> toFloatOrNull() as T?
                    Double::class -> toDoubleOrNull() as T?
                    String::class -> this as T?
                    else -> throw IllegalArgumentException("Unsupported type: ${T::class}")
                }
            }
    }
}
