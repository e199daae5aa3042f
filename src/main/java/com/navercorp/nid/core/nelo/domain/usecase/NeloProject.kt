package com.navercorp.nid.core.nelo.domain.usecase

import com.navercorp.nid.login.NaverLoginSdk

/** Log collector project of the SDK: its token and the module version reported with each entry. */
enum class NeloProject(val txtToken: String) {
    NID_SDK_ANDROID_DEV("nid-sdk-android-dev"),
    NID_SDK_ANDROID_REAL("nid-sdk-android-real"),
    ;

    fun toModuleVersion(): String = "nid-sdk-${NaverLoginSdk.version}"
}
