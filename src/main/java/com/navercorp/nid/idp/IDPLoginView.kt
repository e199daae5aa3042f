package com.navercorp.nid.idp

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The social login buttons an IDP module puts into the login screens. The login screens start
 * the provider screens through the launchers they hand over and turn the provider's result into
 * an SNS login intent with the get*LoginIntent calls (null when there is nothing to log in with).
 */
interface IDPLoginView {

    interface ToastPresenter {
        fun showToast(message: String)
    }

    fun setAppleLoginLauncher(launcher: ActivityResultLauncher<Intent>?)

    fun setGoogleLoginLauncher(launcher: ActivityResultLauncher<Intent>?)

    fun setLineLoginLauncher(launcher: ActivityResultLauncher<Intent>?)

    fun setToastPresenter(presenter: ToastPresenter)

    fun getAppleLoginIntent(okCode: Int, resultCode: Int, data: Intent?): Intent?

    fun getGoogleLoginIntent(okCode: Int, resultCode: Int, data: Intent?): Intent?

    fun getLineLoginIntent(okCode: Int, resultCode: Int, data: Intent?): Intent?

    fun addAccessibilityFocus()

    fun clearAccessibilityFocus()
}
