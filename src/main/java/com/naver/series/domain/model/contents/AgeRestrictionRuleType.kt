package com.naver.series.domain.model.contents

import androidx.annotation.Keep

/**
 * 연령제한 규칙 타입
 *
 * NONE : 연령제한이 없음
 * APPOINTED_RESTRICTION : 지정 연령제한
 * SELF_RESTRICTION      : 본인 연령제한
 */
@Keep
enum class AgeRestrictionRuleType {
    NONE, APPOINTED_RESTRICTION, SELF_RESTRICTION
}
