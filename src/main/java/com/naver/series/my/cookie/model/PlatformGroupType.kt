package com.naver.series.my.cookie.model

import androidx.annotation.Keep

/**
 * Keep preserves constant names through shrinking, so name-based lookups like valueOf still match.
 */
@Keep
enum class PlatformGroupType {

  DEFAULT,

  /**
   * iOS 판매용
   * */
  IOS,

  /**
   * In App Billing 판매
   * */
  IAB_DEFAULT,
  IAB_GOOGLE,

  /**
   * OneStore 판매용
   * */
  ONESTORE_DEFAULT,

  POSA_REDEEM;

  companion object
}
