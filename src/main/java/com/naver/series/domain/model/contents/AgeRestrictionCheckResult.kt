package com.naver.series.domain.model.contents

/**
 * 연령제한 체크 결과값 타입
 */
data class AgeRestrictionCheckResult(val type: AgeRestrictionCheckType, val restrictedAge: Int)
