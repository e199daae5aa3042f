/*
 * Pairs two non-null values, for use as an RxJava zip function.
 */
package com.naver.series.extension

import io.reactivex.functions.BiFunction

class PairZipper<T1 : Any, T2 : Any> : BiFunction<T1,T2, Pair<T1,T2>> {
    override fun apply(t1: T1, t2: T2): Pair<T1, T2> {
        return Pair(t1, t2)
    }
}
