/*
 * A Unit consumer that discards its argument and does no work.
 */
package com.naver.series.end.repository

object IgnoreUnit : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
