package com.naver.series.auth

/**
 * 연령 제한 에러
 *
 * @property ageRestrictionType 연령 제한 유형.
 */
class AgeRestrictionException(val ageRestrictionType: Int) :
    Exception()
