package com.navercorp.nid.login.normal

/**
 * 로그인 에러 핸들러
 *
 * 전달받은 에러 코드와 메시지를 화면에 표시한다.
 */
internal class LoginErrorHandler(
    private val fragment: NidNormalLoginFragment,
) : (Pair<String?, String?>) -> Unit {

    /**
     * Either value may be null. Both are passed on unchanged.
     */
    override fun invoke(value: Pair<String?, String?>) {
        val (errorCode, errorMessage) = value
        fragment.showLoginError(errorCode, errorMessage)
    }
}
