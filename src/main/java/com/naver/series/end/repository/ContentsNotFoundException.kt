/*
 * Exception subclass carrying only a message, with no extra fields.
 */
package com.naver.series.end.repository

class ContentsNotFoundException(message: String) : Exception(message)
