/*
 * Exception signalling an operation that is not supported while offline.
 */
package com.naver.series.viewer

class LimitOfflineException : Exception("Not supported offline")
