/*
 * Builds child fragments for the onboarding screen: the social privacy dialog is constructed with
 * the agreement callback, and every other class name goes to the default FragmentFactory.
 */
package com.naver.series.entrance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.naver.series.common.ui.login.LoginSocialPrivacyDialogFragment

/**
 * OnBoardingFragment 에서 사용할 FragmentFactory
 *
 * @param onClickSocialPrivacyAgreement 로그인화면에서 개인정보제공 레이어 동의 버튼 이벤트
 */
class OnBoardingFragmentFactory(
    private val onClickSocialPrivacyAgreement: () -> Unit
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        when (className) {
            // Matched on the fully qualified class name, which is the form the fragment manager
            // passes in.
            LoginSocialPrivacyDialogFragment::class.java.name -> {
                return LoginSocialPrivacyDialogFragment(onClickSocialPrivacyAgreement)
            }
        }

        return super.instantiate(classLoader, className)
    }
}
