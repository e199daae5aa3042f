package com.naver.series.domain.model.right

/**
 * Thrown when there is no right to the requested contents.
 */
class NoContentsRightException : Exception()
