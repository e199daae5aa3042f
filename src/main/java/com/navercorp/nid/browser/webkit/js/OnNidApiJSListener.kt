/*
 * Declares the methods that web pages can call through a JavaScript bridge exposed under the name
 * "nidapi". Each method is bound to a JavaScript-side name by NidAbsJSInterface, and most receive
 * a JSON string that may be null. onPrivacyAuthCompleted, joinCompleted and both passkey methods
 * have no body, so every implementer must supply them. The others default to doing nothing, so an
 * implementer overrides only the calls it handles. @Keep keeps these members from being removed or
 * renamed when the app is shrunk.
 */
package com.navercorp.nid.browser.webkit.js

import androidx.annotation.Keep
import com.naver.login.core.webkit.jsinterface.NidAbsJSInterface
import com.navercorp.nid.webkit.js.OnNidJavaScriptInterface

@Keep
internal interface OnNidApiJSListener : OnNidJavaScriptInterface {
    companion object {
        /**
         * This is the object name under which the bridge is reachable from page scripts.
         */
        const val INTERFACE_NAME = "nidapi"
    }

    /**
     * The script-side name "onPrivateAuthCompleted" differs from the Kotlin method name, so pages
     * must use the annotated name.
     */
    @NidAbsJSInterface(name = "onPrivateAuthCompleted")
    fun onPrivacyAuthCompleted(json: String?)

    @NidAbsJSInterface(name = "joinCompleted")
    fun joinCompleted(json: String?)

    @NidAbsJSInterface(name = "joinCanceled")
    fun joinCanceled() {}

    @NidAbsJSInterface(name = "joinAndChangePassword")
    fun joinAndChangePassword(json: String?) {}

    @NidAbsJSInterface(name = "cancelAgreementFlow")
    fun cancelAgreementFlow() {}

    @NidAbsJSInterface(name = "updateAgreementStatus")
    fun updateAgreementStatus(json: String?) {}

    // file check start

    @NidAbsJSInterface(name = "checkFile")
    fun checkFile(json: String?) {}

    @NidAbsJSInterface(name = "checkFiles")
    fun checkFiles(json: String?) {}

    @NidAbsJSInterface(name = "checkAllPackages")
    fun checkAllPackages(json: String?) {}

    @NidAbsJSInterface(name = "checkUrl")
    fun checkUrl(json: String?) {}

    @NidAbsJSInterface(name = "checkPackage")
    fun checkPackage(json: String?) {}
    // file check end

    @NidAbsJSInterface(name = "uninstallPackage")
    fun uninstallPackage(json: String?) {}

    @NidAbsJSInterface(name = "getPhoneNumber")
    fun getPhoneNumber(json: String?) {}

    @NidAbsJSInterface(name = "registerPasskeyCredential")
    fun registerPasskeyCredential(json: String?)

    @NidAbsJSInterface(name = "requestPasskeyCredential")
    fun requestPasskeyCredential(json: String?)
}
