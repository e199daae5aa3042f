/*
 * Exception with a fixed message saying contents purchasing is null.
 */
package com.naver.series.exception

class ContentsPurchasingNullException : Exception("contents purchasing is null")
