/*
 * Exception with no message, distinguished only by its type.
 */
package com.naver.series.repository.remote

class NoNetworkConnectionException : Exception()
