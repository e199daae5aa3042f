/*
 * Distinguishes two MlCrm churn variants: TRANSFER_REMIND and TRANSFER_ONLY.
 */
package com.naver.series.domain.model.reward

enum class MlCrmChurnType {
    TRANSFER_REMIND,
    TRANSFER_ONLY,
}
