/*
 * Shows the host activity's progress indicator while a cookie-check request runs and hides it when
 * a result or an exception arrives. If the response carries an in-app view URL, it opens that URL
 * in NidWebBrowserActivity through the fragment's afterLoginWebViewLauncher.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData

/**
 * 쿠키 체크 콜백
 */
internal class CheckCookieCallback(
    private val loginFragment: NidNormalLoginFragment,
) : CommonConnectionCallBack() {

    /**
     * Progress shows only when the fragment's activity is a NidActivityBase. For any other
     * activity the safe cast yields null, and nothing is shown or hidden.
     */
    public override fun onRequestStart() {
        super.onRequestStart()
        (loginFragment.activity as? NidActivityBase)?.showProgress("")
    }

    public override fun onResult(result: ResponseData?) {
        super.onResult(result)
        (loginFragment.activity as? NidActivityBase)?.hideProgress()

        // The raw response is wrapped in a LoginResult so that the parsed mLoginResultInfo can be
        // read. When it holds no URL, hiding the progress is all this method does.
        val loginResult = LoginResult().apply {
            responseData = result
        }

        val inAppViewUrl = loginResult.mLoginResultInfo?.mInAppViewUrl

        // A null URL and an empty URL both skip the web view.
        if (!inAppViewUrl.isNullOrEmpty()) {
            // 인앱 뷰 URL이 있으면 웹뷰 실행
            val intent = NidWebBrowserActivity.createIntent(
                loginFragment.requireActivity(),
                inAppViewUrl,
                false
            )

            loginFragment.afterLoginWebViewLauncher.launch(intent)

            // 전환 애니메이션 적용
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                // This runs right after launch, so the forward animation applies to the activity
                // transition that was just started.
                loginFragment.requireActivity().overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                )
            }
        }
    }

    public override fun onExceptionOccured(occuredException: Exception) {
        super.onExceptionOccured(occuredException)
        (loginFragment.activity as? NidActivityBase)
            ?.hideProgress()
    }
}
