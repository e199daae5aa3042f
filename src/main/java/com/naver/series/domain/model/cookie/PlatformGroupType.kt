/*
 * Closed set of six platform group constants with no attached values or behaviour.
 */
package com.naver.series.domain.model.cookie

enum class PlatformGroupType {
    DEFAULT, IOS, IAB_DEFAULT, IAB_GOOGLE, ONESTORE_DEFAULT, POSA_REDEEM
}
