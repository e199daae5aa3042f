package com.naver.series.my.setting.withdraw

/**
 * Result of fetching the app auth key that opens the account withdrawal page: the key on success,
 * the exception otherwise.
 */
sealed class WithdrawPageAuthKey {

    data class Success(val key: String) : WithdrawPageAuthKey()

    data class Error(val exception: Exception) : WithdrawPageAuthKey()
}
