package com.naver.series.auth.terms

import android.content.Context

import com.naver.series.R
import com.naver.series.domain.model.auth.Terms
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.extension.toast

/**
 * [Terms] 관련 유틸리티.
 */
object TermsCheckHelper {
    /**
     * [forAdult]이 false인 경우 또는 이미 성인 약관에 동의한 경우 false를 반환합니다.
     *
     * 만 19세 미만인 경우 토스트 메시지를 뿌려주고 true를 반환합니다.
     *
     * 만 19세 이상인 경우 성인 약관 동의 화면을 띄우고 true를 반환합니다.
     *
     *
     * @param context A Context.
     * @param forAdult 성인 인증이 필요한 정책인 경우 true를 설정.
     * @return A [Boolean] value of whether or not to be prevented from adult-terms.
     */
    fun isPreventedFromAdultTerms(context: Context, forAdult: Boolean? = false): Boolean {
        // Only an explicit false skips the check; null is treated as requiring adult terms.
        if (forAdult == false) return false
        if(TermsAgreementHolder.value.agreeAdultAppointed)
            return false
        // Users 19 or older are sent to the agreement screen, younger ones only see a toast; both
        // block the caller.
        if (SeriesPreferences.age >= 19) {
            TermsAgreementActivity.start(context, Terms.TERMS_ADULT_APPOINTED)
        } else {
            context.toast(R.string.msg_not_available_under_19)
        }
        return true
    }
}
