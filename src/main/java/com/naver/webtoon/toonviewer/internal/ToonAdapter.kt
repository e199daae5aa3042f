package com.naver.webtoon.toonviewer.internal

private val NO_OP: () -> Unit = { /* no-op */ }

/**
 * Returns one shared do-nothing lambda, so every call yields the same instance.
 */
internal fun no_op_fun() = NO_OP
