/*
 * Compile-time constants naming the build type and the onboarding page location.
 */
package com.naver.series.core.applicationproperty

object PropertyByBuildType {
    const val BUILD_TYPE = "RELEASE"
    const val URL_FOR_ON_BOARDING = "https://m.bookstore.example/promotion/onboarding.nhn"
}
