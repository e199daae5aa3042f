/*
 * Builds LoginSocialPrivacyDialogFragment with the given consent callback, including when the
 * fragment manager recreates it, and hands every other class to the default factory.
 */
package com.naver.series.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.naver.series.common.ui.login.LoginSocialPrivacyDialogFragment

class EntranceFragmentFactory(
    private val onClickSocialPrivacyAgreement: () -> Unit,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (className) {
            LoginSocialPrivacyDialogFragment::class.java.name -> {
                LoginSocialPrivacyDialogFragment(onClickSocialPrivacyAgreement)
            }
            else -> {
                super.instantiate(classLoader, className)
            }
        }
}
