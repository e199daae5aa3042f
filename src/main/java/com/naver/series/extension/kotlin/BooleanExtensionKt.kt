package com.naver.series.extension.kotlin

/**
 * 이 [Boolean]이 true라면 주어진 [block]의 결과를 반환한다.
 *
 * if (cond) {
 *   somethingToDo()
 * }
 *
 * 대신에 아래와 같이 변환할 수 있다.
 * value.runIfTrue { whatToDo() }
 */
inline fun Boolean.runIfTrue(block: () -> Any?): Any? {
    // Null on false and also when the block returns null. Callers cannot tell these apart.
    return if (this) block() else null
}

/**
 * 이 [Boolean]이 true라면 true를, false라면 null을 반환한다.
 *
 * if (cond) {
 *   somethingToDo()
 * }
 *
 * 대신에 아래와 같이 변환할 수 있다.
 * cond.trueOrNull()?.let { whatToDo() }
 */
inline fun Boolean.trueOrNull(): Boolean? {
    // Never returns false.
    return if (this) this else null
}

fun Boolean.toOnOffString(): String {
    return if (this) "On" else "Off"
}
