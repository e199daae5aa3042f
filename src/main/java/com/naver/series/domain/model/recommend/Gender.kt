/*
 * Two-constant enum; switchGender maps each constant to the other.
 */
package com.naver.series.domain.model.recommend

enum class Gender {
    MALE, FEMALE;

    fun switchGender(): Gender {
        return when(this) {
            MALE -> FEMALE
            FEMALE -> MALE
        }
    }
}
