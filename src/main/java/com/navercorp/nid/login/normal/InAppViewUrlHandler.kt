/*
 * Hides the progress indicator and, when given a URL, opens it in NidWebBrowserActivity through
 * the fragment's webBrowserLauncher. It passes along the ID currently typed in the login form and
 * the view model's login type.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

/**
 * 인앱 웹뷰 URL 처리 핸들러
 *
 * 전달된 URL이 있으면 웹뷰를 연다
 */
internal class InAppViewUrlHandler(
    private val fragment: NidNormalLoginFragment,
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        (fragment.activity as? NidActivityBase)?.hideProgress()

        // Only null skips the web view. An empty string is still launched, unlike the
        // isNullOrEmpty check in CheckCookieCallback.
        url?.let {
            // url이 있으면 웹뷰 오픈
            val intent = NidWebBrowserActivity.createIntent(
                fragment.requireActivity(),
                it,
                true,
                true,
                fragment.binding.loginForm.getIdText(),
                fragment.loginViewModel.loginType,
            )

            fragment.webBrowserLauncher.launch(intent)

            // 전환 애니메이션
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                fragment.requireActivity().overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                )
            }
        }
    }
}
