/*
 * Contract for asking whether the device is connected and whether that connection is metered.
 */
package com.naver.series.domain.common

interface NetworkStateChecker {
  val state: ConnectionState?
  fun isConnected(): Boolean
  fun isMetered(): Boolean
}
