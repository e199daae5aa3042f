/*
 * Lists the six states a reward step can take.
 */
package com.naver.series.domain.model.reward

enum class StepStatus {
    LOCKED,
    NOT_ACHIEVED,
    ACHIEVED,
    ACHIEVED_RECEIVABLE,
    MISSED,
    RECEIVED,
}
