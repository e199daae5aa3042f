package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository

/**
 * Id/password login use case of the modal view model; the login itself is sent through
 * GetLoginResultAndToken.loginByIdPassword.
 */
internal class GetLoginResultByIdPassword(
    private val repository: LoginRepository,
)
