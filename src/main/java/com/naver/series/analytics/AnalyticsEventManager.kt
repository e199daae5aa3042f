/*
 * Reports each business event twice: once through AdjustEventHelper and once to Firebase Analytics
 * via logEventWithParams, using the event and parameter names from FirebaseAnalyticsHelper. Each
 * method hands all its arguments to the Adjust call but sends only part of them to Firebase.
 * title, genreName, ticketType and freeTicketType go to Adjust alone.
 */
package com.naver.series.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.EVENT_CONTENTS_VIEW
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.EVENT_PURCHASE_COOKIE
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.EVENT_USE_COOKIE
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.EVENT_USE_TICKET
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_EPISODE_NO
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_GENRE_ID
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_REVENUE
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_TITLE_ID
import com.naver.series.analytics.FirebaseAnalyticsHelper.Companion.PARAM_TYPE

/**
 * Wraps one FirebaseAnalytics instance supplied by the caller, while the Adjust calls go through
 * the AdjustEventHelper object.
 */
class AnalyticsEventManager(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * [CV] 콘텐츠 조회
     */
    fun eventContentsView(
        contentsNo: Int,
        volumeNo: Int,
        serviceType: String,
        genreNo: Int,
        title: String,
        genreName: String
    ) {
        // send event to adjust
        AdjustEventHelper.viewContents(contentsNo, volumeNo, serviceType, genreNo, title, genreName)

        // send event to fa
        firebaseAnalytics.logEventWithParams(EVENT_CONTENTS_VIEW) {
            // Numeric ids are sent as strings, so genreNo 12 is logged under Genre_ID as "12", not
            // as a number.
            putString(PARAM_TYPE, serviceType)
            putString(PARAM_GENRE_ID, genreNo.toString())
            putString(PARAM_TITLE_ID, contentsNo.toString())
            // volumeNo is sent under the Episode_no key.
            putString(PARAM_EPISODE_NO, volumeNo.toString())
        }
    }

    /**
     * [COOKIE_PURCHASE] 쿠키 구매 (결제)
     */
    fun eventPurchaseCookie() {
        // send event to adjust
        AdjustEventHelper.purchaseCookie()

        // send event to fa
        firebaseAnalytics.logEventWithParams(EVENT_PURCHASE_COOKIE)
    }

    /**
     * [USE_COOKIE] 쿠키 사용
     */
    fun eventUseCookie(
        contentsNo: Int,
        serviceType: String,
        genreNo: Int,
        title: String,
        revenue: Double?
    ) {
        // send event to adjust
        AdjustEventHelper.useCookie(contentsNo, serviceType, genreNo, title, revenue)

        // send event to fa
        firebaseAnalytics.logEventWithParams(EVENT_USE_COOKIE) {
            putString(PARAM_TYPE, serviceType)
            putString(PARAM_GENRE_ID, genreNo.toString())
            putString(PARAM_TITLE_ID, contentsNo.toString())
            // A null revenue is logged as 0.0, so Firebase cannot tell a zero amount from a
            // missing one. The Adjust call still receives the original null.
            putDouble(PARAM_REVENUE, revenue ?: 0.0)
        }
    }

    /**
     * [USE_TICKET] 이용권 사용
     */
    fun eventUseTicket(
        contentsNo: Int,
        serviceType: String,
        genreNo: Int,
        title: String,
        ticketType: String? = null,
        freeTicketType: String? = null,
        revenue: Double?
    ) {
        // send event to adjust
        AdjustEventHelper.useTicket(contentsNo, serviceType, genreNo, title, ticketType, freeTicketType, revenue)

        // send event to fa
        firebaseAnalytics.logEventWithParams(EVENT_USE_TICKET) {
            putString(PARAM_TYPE, serviceType)
            putString(PARAM_GENRE_ID, genreNo.toString())
            putString(PARAM_TITLE_ID, contentsNo.toString())
            // Same fallback as eventUseCookie: a null revenue becomes 0.0 here, while
            // AdjustEventHelper.useTicket gets the nullable value.
            putDouble(PARAM_REVENUE, revenue ?: 0.0)
        }
    }

}
