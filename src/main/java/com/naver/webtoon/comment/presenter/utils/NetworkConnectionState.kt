/*
 * Closed set of connection states: Initialized before any check, then Available or Unavailable.
 */
package com.naver.webtoon.comment.presenter.utils

sealed class NetworkConnectionState {
    object Initialized : NetworkConnectionState()
    object Available : NetworkConnectionState()
    object Unavailable : NetworkConnectionState()
}
