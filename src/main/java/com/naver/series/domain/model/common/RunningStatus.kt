/*
 * Enum of three states, RUNNING, SUCCESS and FAILED, carrying no extra data.
 */
package com.naver.series.domain.model.common

enum class RunningStatus {
    RUNNING,
    SUCCESS,
    FAILED,
}
