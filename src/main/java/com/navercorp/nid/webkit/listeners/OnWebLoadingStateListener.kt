package com.navercorp.nid.webkit.listeners

import com.naver.login.core.webkit.WebLoadingState

/**
 * Web OnWebLoadingStateListener interface
 */
interface OnWebLoadingStateListener {
  /**
   * loading state change listener
   *
   * @param url current url for changing state
   * @param state app loading state when url is changed
   * @param progress webview progress
   */
  fun onLoadingStateChanged(url: String, state: WebLoadingState, progress: Int)
}
