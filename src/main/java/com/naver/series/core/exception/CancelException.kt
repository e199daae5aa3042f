/*
 * The message is the given name followed by " canceled!!", for example "load canceled!!".
 */
package com.naver.series.core.exception

class CancelException(name: String) : Exception(name + " canceled!!")
