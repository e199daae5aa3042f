/*
 * String constants for click logging. Each value joins a screen prefix (log., len., sso. or ssi.)
 * and an event name with a dot, and the prefix matches the constant's own prefix.
 */
package com.navercorp.nid.nclicks

import androidx.annotation.Keep

/**
 * Click-log codes of the login screens: LOG_/LEN_ the login screen (Korean / other languages),
 * SSO_/SSI_ the simple login (account list) screens.
 */
@Keep
object NClickCode {
    const val LOG_INPUT_ID = "log.id"
    const val LOG_INPUT_PW = "log.pw"
    const val LOG_LOGIN_BUTTON = "log.login"
    const val LOG_SEARCH_ID = "log.searchid"
    const val LOG_SEARCH_PASSWORD = "log.searchpw"
    const val LOG_SIGN_UP = "log.signup"
    const val LOG_BACK_PRESS = "log.back"
    const val LOG_LOGIN_ACTIVITY_VIEW_COUNTER = "log.view"

    /**
     * The other-language screen has only these four codes: no id or password input, back press or
     * view code.
     */
    const val LEN_LOGIN_BUTTON = "len.login"
    const val LEN_SEARCH_ID = "len.searchid"
    const val LEN_SEARCH_PASSWORD = "len.searchpw"
    const val LEN_SIGN_UP = "len.signup"

    const val SSO_ACCOUNT_LIST = "sso.list"
    const val SSO_ACCOUNT_DELETE = "sso.delete"
    const val SSO_NEW_ACCOUNT = "sso.newaccount"
    const val SSO_MORE = "sso.more"
    const val SSO_GO_BACK = "sso.back"
    const val SSO_SIGN_OUT = "sso.logout"
    const val SSO_ONE_TIME_NUMBER = "sso.otn"
    const val SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER = "sso.view"

    /**
     * SSI_ holds a subset of the SSO_ events: list, delete and new account.
     */
    const val SSI_ACCOUNT_LIST = "ssi.list"
    const val SSI_ACCOUNT_DELETE = "ssi.delete"
    const val SSI_NEW_ACCOUNT = "ssi.newaccount"
}
