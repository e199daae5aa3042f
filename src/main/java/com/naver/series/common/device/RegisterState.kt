/*
 * Lists device registration outcomes. Two carry an error string resource, and the rest keep the
 * default 0.
 */
package com.naver.series.common.device

import com.naver.series.common.R

enum class RegisterState(
    val errorMessageId: Int? = 0,
) {
    UNKNOWN(
        errorMessageId = R.string.unknown_error
    ),
    ALREADY,
    ADDABLE,
    REMOVE_AND_ADD,
    UNCHANGEABLE(
        errorMessageId = R.string.device_register_unchangeable
    ),
    FAIL_OVER,
}
