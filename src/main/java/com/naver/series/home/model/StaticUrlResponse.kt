/*
 * Holds eleven URL strings read from a JSON response, with a built-in default for every field
 * except selfAuthUrl.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StaticUrlResponse constructor(
    val selfAuthUrl: String?,
    val naverPayAgreeUrl: String = "https://alpha-m.pay.portal.example/mobile/agree?url=https%3A%2F%2Fdev-m.bookstore.portal.example%2Fcommon%2FcloseWebView.do&notBack=true",
    val commentErrorReportUrl: String = "https://m.help.portal.example/support/inquiry/input.do?categoryNo=5264&serviceNo=5629",
    val webtoonMemberTermsUrl: String = "https://member.comics.portal.example/mobile/policies/terms",
    val privacyPolicyUrl: String = "https://member.comics.portal.example/mobile/policies/privacy",
    val customerCenterUrl: String = "https://m.help.portal.example/support/service/main.do?serviceNo=5629&lang=ko",
    val errorReportUrl: String = "https://help.portal.example/inquiry/input.help?categoryNo=5487&serviceNo=5629&lang=ko",
    val youthPolicyUrl: String = "https://member.comics.portal.example/html/mobile_youthpolicy.html",
    val businessInfoUrl: String = "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000",
    val naverTalkCounselorUrl: String = "https://talk.portal.example/ct/counselor",
    val payReportUrl: String? = "https://m.help.pay.portal.example/mailform.do"
)
