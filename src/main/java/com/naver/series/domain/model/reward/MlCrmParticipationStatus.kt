/*
 * Two-value status that marks MlCrm participation as BEFORE or AFTER.
 */
package com.naver.series.domain.model.reward

enum class MlCrmParticipationStatus {
    BEFORE,
    AFTER,
}
