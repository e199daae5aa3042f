/*
 * Supplies the time value the HMAC interceptor signs and sends with each request.
 */
package com.telribex.notice.api

interface WebtoonNoticeCurrentTimeProvider {

  fun getCurrentTime(): Long
}
