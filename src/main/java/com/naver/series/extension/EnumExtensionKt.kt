package com.naver.series.extension

/**
 * Case-sensitive match against constant names; an empty array gives false.
 */
fun <T : Enum<*>> Array<T>.hasValue(value: String): Boolean {
    return any { it.name == value }
}

inline fun <reified T : Enum<T>> safeValueOf(type: String?, default: T): T {
    return try {
        type?.let { enumValueOf<T>(it) }
            ?: default // `type`이 null이면 `default` 반환, 만약 `enumValueOf(type)`이 실패하면 `default` 반환
    } catch (e: Exception) {
        default // `enumValueOf` 호출 중 예외 발생 시 `default` 반환
    }
}
