package com.navercorp.nid.login.normal

import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

/**
 * 로그인 후 WebView 결과 처리 콜백
 *
 * NidWebBrowserActivity의 결과를 처리하는 lambda
 */
internal class AfterLoginResultCallback(
    private val fragment: NidNormalLoginFragment,
    private val isAfterJoin: Boolean,
) : (Boolean) -> Unit {

    /**
     * With an active global UI handler, handleFinish below runs only when the bridge is not
     * launched. finish() is called here only when no handler is active, so the
     * activity is never closed by both.
     */
    override fun invoke(shouldShowPasskeyBridge: Boolean) {
        // 로그인 후 WebView 결과 처리

        if (shouldShowPasskeyBridge) {
            // passkey 등록 브릿지 모달 표시
            val bridgeIntent =
                PasskeyBridgeActivity.createIntent(fragment.requireActivity(), isAfterJoin)
            // 결과값 초기화
            fragment.loginViewModel.resetLoginCompleted()
            fragment.passkeyBridgeLauncher.launch(bridgeIntent)
        } else {
            // 전역 UI 핸들러가 활성 상태가 아니면 화면 종료
            if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.getReadyStatus() != true)
                fragment.requireActivity().finish()
        }

        // 전역 UI 핸들러가 활성 상태면 종료 처리를 맡긴다
        if (!shouldShowPasskeyBridge && NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.getReadyStatus() == true)
            NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(fragment.requireActivity())
    }
}
