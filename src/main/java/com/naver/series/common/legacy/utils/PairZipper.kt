/*
 * RxJava BiFunction that zips two values into a Kotlin Pair.
 */
package com.naver.series.common.legacy.utils

import io.reactivex.functions.BiFunction

class PairZipper<T1 : Any, T2 : Any> : BiFunction<T1, T2, Pair<T1, T2>> {
    override fun apply(t1: T1, t2: T2) = Pair(t1, t2)
}
