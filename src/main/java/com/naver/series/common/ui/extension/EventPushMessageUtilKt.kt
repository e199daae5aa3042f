/*
 * Builds the texts for the push consent popups. The agreement timestamp is formatted with a
 * Korean-locale pattern taken from resources. It is then inserted into the allow or deny message,
 * chosen by the consent flag.
 */
package com.naver.series.common.ui.extension

import android.content.Context
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.resource.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * DateFormat.format accepts a Long and treats it as epoch milliseconds.
 */
private fun formatPushAgreeDate(context: Context, pushAgreeDate: Long?) =
    SimpleDateFormat(context.getString(R.string.format_push_agree_date), Locale.KOREA).format(pushAgreeDate)

/**
 * 이벤트 푸시 수신 동의 팝업 내용 생성
 */
fun getEventPushPopupMessage(context: Context, pushInfo: PushInfo): String {
    val pushAgreeDate = formatPushAgreeDate(context, pushInfo.pushAgreeDate)
    return if (pushInfo.isEventPush) {
        context.getString(R.string.push_popup_msg_allow, pushAgreeDate)
    } else {
        context.getString(R.string.push_popup_msg_deny, pushAgreeDate)
    }
}

/**
 * 야간 이벤트 푸시 수신 동의 팝업 내용 생성
 */
fun getEventPushNightPopupMessage(context: Context, isEventPushAtNight: Boolean, pushAgreeDate: Long): String {
    val formattedDate = formatPushAgreeDate(context, pushAgreeDate)
    return if (isEventPushAtNight) {
        context.getString(R.string.push_night_popup_msg_allow, formattedDate)
    } else {
        context.getString(R.string.push_night_popup_msg_deny, formattedDate)
    }
}
