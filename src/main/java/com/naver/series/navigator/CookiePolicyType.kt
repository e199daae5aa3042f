/*
 * Defines two cookie policy variants as plain enum constants without properties.
 */
package com.naver.series.navigator

enum class CookiePolicyType {
    AGREEMENT,
    // 약관만
    ONLY_TERMS;
}
