/*
 * Opens a given URL in NidWebBrowserActivity through afterLoginWebViewLauncher, the same launcher
 * CheckCookieCallback uses. When IS_TRANSITION_WEBVIEW is set, it applies the forward transition
 * animation right after launch.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

/**
 * WebBrowser 오픈 콜백
 *
 * URL을 웹 브라우저로 열기 위한 lambda
 */
internal class OpenWebBrowserCallback(
    private val fragment: NidNormalLoginFragment,
) : (String) -> Unit {

    override fun invoke(url: String) {
        // requireContext throws if the fragment is not attached to a context.
        val intent = NidWebBrowserActivity.createIntent(
            fragment.requireContext(),
            url,
            false
        )

        fragment.afterLoginWebViewLauncher.launch(intent)

        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            fragment.requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
            )
        }
    }
}
