/*
 * Reports whether a throwable's class is in a java.net package, such as a socket timeout; a class
 * with no package yields false.
 */
package com.naver.series.extension

fun Throwable.isNetworkException(): Boolean {
    return javaClass.`package`?.name?.startsWith("java.net") ?: false
}
