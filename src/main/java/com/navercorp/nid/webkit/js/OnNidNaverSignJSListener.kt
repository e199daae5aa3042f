/*
 * Declares the calls a web page can make through the "NaverSign" JavaScript interface. Each method
 * is tagged with its script-side name by NidAbsJSInterface. Ten methods take an optional JSON
 * string, and auth, reg and cancel take no argument. Every method returns Unit, so none hands a
 * result back directly to the calling script.
 */
package com.navercorp.nid.webkit.js

import androidx.annotation.Keep
import com.naver.login.core.webkit.jsinterface.NidAbsJSInterface

/**
 * Javascript Interface for Nid Sign
 */
@Keep
interface OnNidNaverSignJSListener : OnNidJavaScriptInterface {
  @NidAbsJSInterface(name = "certificateVerify")
  fun certificateVerify(json: String?)

  @NidAbsJSInterface(name = "singleSignAuth")
  fun singleSignAuth(json: String?)

  @NidAbsJSInterface(name = "getPhoneNumber")
  fun getPhoneNumber(json: String?)

  @NidAbsJSInterface(name = "isGrantedPhoneNo")
  fun isGrantedPhoneNo(json: String?)

  @NidAbsJSInterface(name = "isExistCertificates")
  fun isExistCertificates(json: String?)

  @NidAbsJSInterface(name = "auth")
  fun auth()

  @NidAbsJSInterface(name = "initAuth")
  fun initAuth(json: String?)

  @NidAbsJSInterface(name = "reg")
  fun reg()

  @NidAbsJSInterface(name = "initReg")
  fun initReg(json: String?)

  @NidAbsJSInterface(name = "regAndAuth")
  fun regAndAuth(json: String?)

  @NidAbsJSInterface(name = "renewalAndAuth")
  fun renewalAndAuth(json: String?)

  @NidAbsJSInterface(name = "cancel")
  fun cancel()

  @NidAbsJSInterface(name = "invoke")
  fun invoke(json: String?)
  companion object {
    // This differs from the "nidapi" name in OnDidCardJavascriptInterface, which is the only name
    // AndroidWebView registers in addJavascriptInterface2.
    const val INTERFACE_NAME = "NaverSign"
  }
}
