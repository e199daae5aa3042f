/*
 * Enumerates the stages of the login process, from not initialized through done.
 */
package com.naver.series.domain.model.login

enum class LoginProcessStatus {
    NOT_INITIALIZED,
    LOGOUT,
    N_LOGIN,
    AGREEMENT,
    REGISTER_DEVICE,
    DONE
}
