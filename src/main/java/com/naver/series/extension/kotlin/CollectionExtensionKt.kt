package com.naver.series.extension.kotlin

fun <E> Set<E>.toggleItem(element: E): Set<E> {
    // Returns a new set and leaves the receiver unchanged.
    return if (contains(element).not()) this + element else this - element
}
