/*
 * Two kinds of terms, PASS and NPAY, with no attached data.
 */
package com.naver.series.cookie.model

enum class TermsType {
    PASS,
    NPAY
}
