/*
 * Names the steps of the login flow, from LOGOUT to DONE.
 */
package com.naver.series.auth.model

enum class LoginProcessStatus {
    LOGOUT,
    N_LOGIN,
    AGREEMENT,
    REGISTER_DEVICE,
    DONE
}
