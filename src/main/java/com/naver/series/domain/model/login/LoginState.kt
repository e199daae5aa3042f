/*
 * Holds a snapshot of login flags and process status, and derives a logged-in check.
 */
package com.naver.series.domain.model.login

data class LoginState(
    val userId: String?,
    val didOnceLogin: Boolean,
    val didTermsAgree: Boolean,
    val didAgree3rdNBT: Boolean,
    val loginProcessStatus: LoginProcessStatus,
    val hasNaverSession: Boolean
) {
    /**
     * True only when the status is DONE and userId is non-empty; a null userId gives false.
     */
    val loggedIn = loginProcessStatus == LoginProcessStatus.DONE && userId?.isNotEmpty() ?: false
}
