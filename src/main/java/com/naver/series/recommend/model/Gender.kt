/*
 * Lists the two genders with their lowercase JSON names and can swap one for the other.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.Json

enum class Gender {
    @Json(name = "male")
    MALE,
    @Json(name = "female")
    FEMALE;

    /**
     * 반대 성별을 가져옵니다.
     */
    fun switchGender(): Gender {
        return when (this) {
            MALE -> FEMALE
            FEMALE -> MALE
        }
    }
}
