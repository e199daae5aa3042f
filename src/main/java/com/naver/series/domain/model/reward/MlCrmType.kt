/*
 * Names three MlCrm kinds; declaration order fixes each constant's ordinal.
 */
package com.naver.series.domain.model.reward

enum class MlCrmType {
    DESTINY,
    PASS_PAYBACK,
    CONTENTS_CHURN,
}
