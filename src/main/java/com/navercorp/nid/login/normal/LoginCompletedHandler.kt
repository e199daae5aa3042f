package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

/**
 * 로그인 완료 핸들러
 *
 * 로그인 완료 시 결과를 설정하고 패스키 등록 가능 여부에 따라 화면을 처리
 */
internal class LoginCompletedHandler(
    private val fragment: NidNormalLoginFragment,
) : (Boolean) -> Unit {

    override fun invoke(isCompleted: Boolean) {
        handleLoginCompleted(isCompleted)
    }

    /**
     * When isCompleted is false, only the progress is hidden; no result is set and the screen
     * stays.
     */
    private fun handleLoginCompleted(isCompleted: Boolean) {
        NidLog.d(
            "NidNormalLoginFragment",
            """
                    isLoginCompleted.observe() isCompleted : $isCompleted
                """.trimIndent()
        )

        (fragment.activity as? NidActivityBase)?.hideProgress()

        if (isCompleted) {
            // GET_TOKEN_NOCOOKIE shows this toast and then the success toast below, so two toasts
            // appear.
            if (LoginType.GET_TOKEN_NOCOOKIE == fragment.loginViewModel.loginType) {
                NidAppContext.toast(R.string.nloginglobal_token_added)
            }

            // 결과 인텐트 생성
            val resultIntent = Intent().apply {
                putExtra("isLoginSuccess", true)

                // 사용자 ID 설정
                when {
                    // userId wins over passedId. If both are null or empty, no "fullId" extra is
                    // added.
                    fragment.loginViewModel.userId?.isNotEmpty() == true -> {
                        putExtra("fullId", fragment.loginViewModel.userId)
                    }

                    fragment.loginViewModel.passedId?.isNotEmpty() == true -> {
                        putExtra("fullId", fragment.loginViewModel.passedId)
                    }
                }

                // 랜딩 URL 설정
                putExtra("landing_url", fragment.loginViewModel.landingUrl)
            }

            // RESULT_OK is set before the eligibility check, so the caller gets it whether the
            // bridge opens or the screen finishes.
            fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)

            // 성공 토스트 메시지 표시
            NidAppContext.toast(
                NidLoginProcess.getLoginSuccessMessage(fragment.requireActivity())
            )

            // 패스키 등록 가능 여부 판단
            fragment.passkeyViewModel.checkPasskeyEligibility(
                fragment.loginViewModel.loginEntryPoint
            ) { isShow ->
                if (isShow) {
                    // 패스키 등록을 받을 수 있다면
                    if (fragment.loginViewModel.isWebViewVisibleAndLoggedIn) {
                        // 웹뷰에서 이미 로그인된 경우 브릿지 없이 흐름 완료 처리
                        fragment.passkeyViewModel.markFlowCompleted()
                    } else {
                        // 브릿지 모달 표시
                        val bridgeIntent = PasskeyBridgeActivity.createIntent(
                            fragment.requireActivity(),
                            false
                        )
                        // 브릿지 모달 표시하기 직전 결과값 초기화
                        fragment.loginViewModel.resetLoginCompleted()

                        fragment.passkeyBridgeLauncher.launch(bridgeIntent)
                    }
                } else {
                    // 패스키 등록을 받을 수 없다면 화면 종료 처리한다.
                    if (LoginType.GET_TOKEN_NOCOOKIE == fragment.loginViewModel.loginType) {
                        // GET_TOKEN_NOCOOKIE always finishes directly and never goes through the
                        // global UI handler.
                        fragment.requireActivity().finish()
                    } else {
                        // Only one of handleFinish or finish() runs, so the activity is not closed
                        // twice.
                        if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.getReadyStatus() == true) {
                            // 전역 UI 핸들러가 활성 상태면 종료 처리를 맡긴다
                            NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(fragment.requireActivity())
                        } else {
                            fragment.requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
