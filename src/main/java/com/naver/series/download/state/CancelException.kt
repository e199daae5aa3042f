/*
 * Signals a cancellation, with a message made of the given name plus "canceled!!".
 */
package com.naver.series.download.state

class CancelException(name: String) : Exception("$name canceled!!")
