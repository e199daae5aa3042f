package com.navercorp.nid.login.passkey.domain.vo

/**
 * @property status PASSKEY task 의 현재 상태
 * @property message 상태 표현 문자열
 */
enum class PasskeyStatus(
    val status: Int,
    val message: String,
) {
    /**
     * No value
     */
    NONE(0, "none"),

    /**
     * Values 1 to 3 describe passkey and pk_cookie registration state, not a user action.
     */
    NO_PASSKEY(1, "has not registered passkey"),

    PASSKEY_EXIST_NO_PK_COOKIE(2, "has registered passkey, but no pk_cookie"),

    PASSKEY_EXIST_PK_COOKIE_EXIST(3, "has registered passkey and pk_cookie"),

    /**
     * click passkey button
     */
    PASSKEY_BUTTON_CLICKED(4, "clicked passkey button"),

    /**
     * exception on make passkey create option
     */
    OPTION_EXCEPTION(5, "option exception"),

    AUTH_EXCEPTION(6, "authentication exception"),

    BLOCK(7, "block"),

    AUTHEN_SUCCESS(8, "passkey authentication success"),

    AUTHEN_UNKNOWN_CREDENTIAL(9, "unknown credential"),

    AUTHEN_NOT_FOUND_USER(10, "user not found")
    ;

    companion object {
        /**
         * Null or unknown codes map to NONE instead of throwing, so the result is never null.
         */
        fun fromStatus(status: Int?) = entries.find { it.status == status } ?: NONE
    }
}
