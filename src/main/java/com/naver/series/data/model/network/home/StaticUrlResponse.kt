/*
 * Describes a JSON payload of service web page addresses, decoded by a Moshi-generated adapter
 * into an immutable data class. Each field except selfAuthUrl falls back to a constant from the
 * companion object when its key is absent from the JSON. Callers therefore get a usable address
 * even from a partial response.
 */
package com.naver.series.data.model.network.home

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StaticUrlResponse(
    // 본인인증페이지
    val selfAuthUrl: String?,
    // 페이 동의
    val naverPayAgreeUrl: String = STATIC_URL_DEFAULT_NAVER_PAY_AGREE,
    // 시리즈 댓글오류신고 주소
    val commentErrorReportUrl: String = STATIC_URL_DEFAULT_COMMENT_ERROR_REPORT,
    // 시리즈회원약관
    val webtoonMemberTermsUrl: String = STATIC_URL_DEFAULT_WEBTOON_MEMBER_TERMS,
    // 시리즈개인정보취급방침
    val privacyPolicyUrl: String = STATIC_URL_DEFAULT_PRIVACY_POLICY,
    // 시리즈고객센터
    val customerCenterUrl: String = STATIC_URL_DEFAULT_CUSTOMER_CENTER,
    // 오류신고
    val errorReportUrl: String = STATIC_URL_DEFAULT_ERROR_REPORT,
    // 청소년보호정책
    val youthPolicyUrl: String = STATIC_URL_DEFAULT_YOUTH_POLICY,
    // 사업자 정보
    val businessInfoUrl: String = STATIC_URL_DEFAULT_BUSINESS_INFO,
    // 톡상담
    val naverTalkCounselorUrl: String = STATIC_URL_DEFAULT_NAVER_TALK_COUNSELOR,
    // 안전조치 안내 url
    val safetyMeasureUrl: String = STATIC_URL_SAFETY_MEASURE,
    // 페이신고센터 접수 url
    val payReportUrl: String? = STATIC_URL_DEFAULT_PAY_REPORT,
    // 시리즈 부정이용 신고 url
    val suspicionUrl: String = STATIC_URL_SUSPICION
) {
    /**
     * These are const values, so they are inlined where they are read.
     */
    companion object {
        const val STATIC_URL_COOKIE_OVEN_AGREEMENT_TERMS =
            "https://member.comicsite.example/external/form?externalAgreeType=NF&redirect_url=&cancel_url=&serviceCode"
        const val STATIC_URL_DEFAULT_PAY_REPORT = "https://m.help.pay.portal.example/mailform.nhn"
        const val STATIC_URL_DEFAULT_NAVER_TALK_COUNSELOR = "https://talk.portal.example/ct/w4utan"
        const val STATIC_URL_DEFAULT_BUSINESS_INFO = "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=1234567890"
        const val STATIC_URL_DEFAULT_YOUTH_POLICY =
            "https://member.comicsite.example/html/mobile_youthpolicy.html"
        const val STATIC_URL_DEFAULT_ERROR_REPORT =
            "https://help.portal.example/inquiry/input.help?categoryNo=5487&serviceNo=5629&lang=ko"
        const val STATIC_URL_DEFAULT_CUSTOMER_CENTER =
            "https://m.help.portal.example/support/service/main.nhn?serviceNo=5629&lang=ko"
        const val STATIC_URL_DEFAULT_PRIVACY_POLICY =
            "https://member.comicsite.example/mobile/policies/privacy"
        const val STATIC_URL_DEFAULT_WEBTOON_MEMBER_TERMS =
            "https://member.comicsite.example/mobile/policies/terms"
        const val STATIC_URL_DEFAULT_COMMENT_ERROR_REPORT =
            "https://m.help.portal.example/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629"
        const val STATIC_URL_DEFAULT_NAVER_PAY_AGREE =
            "https://alpha-m.pay.portal.example/mobile/agree?url=https%3A%2F%2Fdev-m.bookstore.portal.example%2Fcommon%2FcloseWebView.nhn&notBack=true"
        const val STATIC_URL_SAFETY_MEASURE =
            "https://help.portal.example/alias/contents1/nstore/series_262.help"
        const val STATIC_URL_SUSPICION = "https://member.comicsite.example/app/suspicion/form"
    }
}
