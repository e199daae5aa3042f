package com.navercorp.nid.webkit.js

import androidx.annotation.Keep
import com.naver.login.core.webkit.jsinterface.NidAbsJSInterface

/**
 * Javascript Interface for Nid DID Card
 */
@Keep
interface OnDidCardJavascriptInterface : OnNidJavaScriptInterface {
  /**
   * request verifiable presentation
   */
  @NidAbsJSInterface(name = "requestVp")
  fun requestVp()

  /**
   * request verifiable presentation
   *
   * @param json set of data as Json String
   */
  @NidAbsJSInterface(name = "requestVp")
  fun requestVp(json: String?)

  @NidAbsJSInterface(name = "isDidCardInstalled")
  fun isDidCardInstalled(): Boolean

  companion object {
    /**
     * Global name page scripts use; AndroidWebView registers OnNidApiJSListener instances under
     * it, and both requestVp overloads share one JS name.
     */
    const val INTERFACE_NAME = "nidapi"
  }
}
