/*
 * Exception with a fixed message saying the feature isn't supported offline.
 */
package com.naver.series.exception

class LimitOfflineException : Exception("Not supported offline")
