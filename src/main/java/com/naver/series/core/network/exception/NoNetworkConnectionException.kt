/*
 * Defines an Exception type with no message for signalling a missing network connection.
 */
package com.naver.series.core.network.exception

class NoNetworkConnectionException : Exception()
