/*
 * Shows sign-in info and adds handling for logging out and for switching to another id. After an
 * id change, signalled either by request 400 returning RESULT_OK or by a sign-in login event,
 * observeIdChangeResult starts SLoginManager.otherIdLogin and watches lastChangedLoginStatus. DONE
 * sends the user to RecommendHomeActivity, and LOGOUT stops the watch. The idChangeObserving flag
 * is shared by both entry points, so only one observer is registered at a time. onPause and the q
 * logout handler keep the app's own login state in line with NLoginManager's session.
 */
package com.naver.series.my.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.naver.series.auth.AllowAnonymous
import com.naver.series.auth.SLoginManager
import com.naver.series.auth.model.LoginProcessStatus
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.home.EntranceActivity
import com.naver.series.recommend.RecommendHomeActivity
import com.navercorp.nid.login.NLoginManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.info.NLoginGlobalSignInInfoActivity
import timber.log.Timber

@AllowAnonymous
class NLoginSignInInfoActivity: NLoginGlobalSignInInfoActivity() {
    companion object {
        const val TAG = "MY>로그인정보"
    }

    /**
     * Set when an observer is registered and cleared only on LOGOUT, so after DONE it stays true
     * until the activity is gone.
     */
    private var idChangeObserving = false

    private fun observeIdChangeResult() {
        // Only runs when a session still exists after the id change flow and no id change is
        // already being watched; otherwise nothing is observed.
        if (NLoginManager.isLoggedIn() && !idChangeObserving) {
            idChangeObserving = true
            Timber.tag(TAG).w("아이디 변경 시도 : -> ${NLoginManager.getEffectiveId()}")
            // App-side login for the new id starts before observing, so the next status emitted is
            // this attempt's outcome.
            SLoginManager.otherIdLogin(this)
            SLoginManager.lastChangedLoginStatus.observe(this, object : Observer<LoginProcessStatus?> {
                // LiveData hands an observer its current value at once on registration, so that
                // stale value is dropped and only the status produced by otherIdLogin is acted on.
                private var firstValueSkipped = true
                override fun onChanged(status: LoginProcessStatus?) {
                    if (firstValueSkipped) {
                        firstValueSkipped = false
                        Timber.tag(TAG).d("FistValue skip : $status")
                        return
                    }

                    when (status) {
                        LoginProcessStatus.DONE -> {
                            Timber.tag(TAG).w("아이디 변경 완료")
                            // finishAffinity closes this task's activity stack before the home
                            // screen is started as a fresh entry.
                            setResult(Activity.RESULT_CANCELED)
                            finishAffinity()
                            startActivity(RecommendHomeActivity.createActivityIntent(this@NLoginSignInInfoActivity))
                        }
                        LoginProcessStatus.LOGOUT -> {
                            Timber.tag(TAG).e("아이디 변경 실패")
                            // Removing the observer and clearing the flag lets a later id change
                            // register a new observer instead of being ignored.
                            SLoginManager.lastChangedLoginStatus.removeObserver(this)
                            idChangeObserving = false
                        }
                        else -> {}
                    }
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code or result code is handled by the superclass only.
            400 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        observeIdChangeResult()
                    }
                }
            }
        }
    }

    override fun onLoginEventDefaultHandlerForSignInActivity(
        isSigningIn: Boolean,
        loginType: LoginType?,
        fullId: String?,
        result: LoginResult?
    ) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSigningIn, loginType, fullId, result)
        // This runs on every sign-in event. The flag in observeIdChangeResult keeps this path and
        // the request-400 path from registering two observers.
        observeIdChangeResult()
    }

    override fun onPause() {
        super.onPause()
        // The NLoginManager session is gone, but the app has not recorded LOGOUT yet, so the
        // app-side logout is run here. The LOGOUT check keeps it from repeating on each pause.
        if (NLoginManager.isLoggedIn().not() && SLoginManager.lastChangedLoginStatus.value != LoginProcessStatus.LOGOUT) {
            Timber.tag(TAG).w("네이버 로그인 화면")
            SLoginManager.logout(this)
        }
    }

    // Logout click handler of the sign-in info screen
    override fun q(context: Context) {
        NLoginManager.nonBlockingLogout(context, true,
            object : LogoutEventCallback {
                override fun onLogoutStart() {}
                // isSuccess is not read, so app state is cleared and the entrance screen is opened
                // whether or not the logout succeeded.
                override fun onLogoutResult(isSuccess: Boolean) {
                    Timber.tag(TAG).d("${SeriesPreference.isAgreeTerms} ${SeriesPreference.registerDeviceId}")
                    SLoginManager.onLogout(context)
                    finishAffinity()
                    EntranceActivity.startEntranceActivity(context, true)
                }
            }
        )
    }
}
