/*
 * Defines a closed set of login control signals: one carries a success flag, and seven are
 * singletons with no payload.
 */
package com.naver.series.domain.model.login

sealed class LoginControl {
    /**
     * This is not a data class, so two instances compare by reference.
     */
    class UpdateTermsAgreementResult(val success: Boolean) : LoginControl()
    data object Login : LoginControl()
    data object LoginOtherId : LoginControl()
    data object Logout : LoginControl()
    data object ChangeLoginStateDeviceRegister : LoginControl()
    data object UpdateUserId : LoginControl()
    data object ValidateTerms : LoginControl()
    data object MigrationCompleted : LoginControl()
}
