/*
 * Adds string extension properties to NClickCode, each getter returning a fixed log code; being
 * internal, they are visible only within this module.
 */
package com.navercorp.nid.login.passkey.domain.vo

import com.navercorp.nid.nclicks.NClickCode

/**
 * passkey 배너 필터에 따라 nclick log 를 정의한다.
 */
internal val NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR: String get() = "Mnid.login_kr"
internal val NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN: String get() = "Mnid.login_en"
internal val NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_JOIN: String get() = "nid.join"
internal val NClickCode.PASSKEY_BRIDGE_PAGE_CLOSE: String get() = "pskbp.cls"
internal val NClickCode.PASSKEY_BRIDGE_PAGE_TRY_NOW: String get() = "pskbp.trynow"
