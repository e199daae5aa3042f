package com.naver.series.domain.model.contents

/**
 * 연령제한 체크 결과 아웃풋
 */
enum class AgeRestrictionCheckType {
    /** 열람 가능 */
    VIEW_OK,
    /** 열람 불가능 */
    VIEW_FORBIDDEN,
    /** 약관 미동의(성인인증) */
    NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
    /** 약관 미동의(본채크) */
    NEED_TO_CHECK_TERMS_ADULT_SELF
}
