/*
 * Three states for cookie charge validation: NONE, IN_PROGRESS and SPL_ERROR.
 */
package com.naver.series.cookie.model

enum class CookieChargeValidationStateType {
    NONE,
    IN_PROGRESS,
    SPL_ERROR,
}
