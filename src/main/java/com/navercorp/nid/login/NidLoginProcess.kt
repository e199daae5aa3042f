/*
 * Post-processes login attempts. It records the tried simple-login id at start, broadcasts local
 * "started" and "finished" intents limited to the app's own package, and stores the account token
 * and confident-id status on success. On an OAUTH_FAULT failure it invalidates the stored token,
 * and after most successful logins it triggers a backup. notifyLoginStarted stores the tried id,
 * which processLoginResult clears for simple-login types. processLoginResult handles a fixed
 * FIND_ID_LOGIN type and runs processAfterLogin first, but it sends no broadcast and runs no
 * backup. handleLoginResult covers the general case for any LoginType.
 */
package com.navercorp.nid.login

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CheckConfidentIdCallback
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.preference.NidLoginPreferenceManager

/**
 * 네이버 아이디 로그인 처리 모음 클래스입니다.
 *
 */
object NidLoginProcess {

    /**
     * 로그인 결과값 처리를 수행합니다.
     *
     * @param loginResult 로그인 결과
     */
    fun processLoginResult(loginResult: LoginResult) {
        val context = NidAppContext.ctx
        // The type is fixed, so every branch below that tests loginType depends only on how
        // LoginType defines FIND_ID_LOGIN.
        val loginType = LoginType.FIND_ID_LOGIN

        // Clears the tried id that notifyLoginStarted stored for simple logins.
        if (loginType.isSimpleLogin()) {
            NidLoginPreferenceManager.setLastTrySimpleId(null)
        }

        // 프로세스 후처리
        loginResult.processAfterLogin(NidAppContext.ctx, true, false, "", loginType)

        // 결과처리
        var resultId = loginResult.mAccountInfo.getResultId()
        // A non-empty effective id from the result overrides the fallback id. If reading it
        // throws, the exception is logged and the fallback id is kept.
        try {
            if (!loginResult.mAccountInfo.mEffectiveId.isNullOrEmpty()) {
                resultId = loginResult.mAccountInfo.mEffectiveId
            }
        } catch (e: Exception) {
            NidLog.w("NidLoginProcess", e)
        }
        // If the result is neither a success nor a failure, nothing further is done.
        if (loginResult.isLoginSuccess) {
            if (loginType.isSimpleLogin()) {
                val isOtherSigningApp = NLoginConfigurator.isOtherSigningApp()
                // For an other-signing app the account is not stored in the account manager, but
                // the confident-id status below is still saved.
                if (isOtherSigningApp) {
                    NidLog.d("NidLoginProcess", "isOtherSigningApp is true")
                } else {
                    NidLog.d("NidLoginProcess", "isOtherSigningApp is false")
                    saveSimpleLoginAccount(context, loginType, loginResult, resultId)
                }
                saveIsConfident(context, loginType, loginResult)

                if (LoginType.GET_TOKEN == loginType || LoginType.TOKEN == loginType) {
                    NidLoginPreferenceManager.setLastSuccessSimpleId(resultId)
                }
            }
        } else if (loginResult.isLoginFail) {
            // The token is invalidated only when the login type opts in and the result code is
            // OAUTH_FAULT. Other failure codes leave it untouched.
            if (loginType.isMakeTokenInvalidWhenAuthFail()) {
                if (LoginResult.LoginResultType.OAUTH_FAULT == loginResult.mLoginResultInfo.mResultCode) {
                    // invalidate oauth token
                    NidAccountManager.invalidateToken(resultId)
                }
            }
        }
    }

    /**
     * Does nothing when confidentId is null or empty. The last argument is true only when at least
     * one account is already registered.
     */
    fun setConfidentId(context: Context, effId: String?, confidentId: String?) {
        if (!confidentId.isNullOrEmpty()) {
            NidAccountManager.setHasConfidentId(
                context, effId, true, confidentId, NidAccountManager.getAccountCount() > 0)
        }
    }

    /**
     * Same as handleLoginResult with isSSO set to false.
     */
    fun onLoginResult(
        context: Context, loginType: LoginType, tryId: String, loginResult: LoginResult
    ) {
        handleLoginResult(context, false, loginType, tryId, loginResult)
    }

    /**
     * 로그인 결과를 처리합니다.
     *
     * @param context
     * 컨텍스트
     * @param isSSO
     * SSO 방식 로그인 요청의 처리 결과인지 여부
     * @param loginType
     * 로그인 유형
     * @param tryId
     * 로그인 요청을 시도한 계정 ID
     * @param loginResult
     * 로그인 요청 결과
     */
    fun handleLoginResult(
        context: Context,
        isSSO: Boolean,
        loginType: LoginType,
        tryId: String,
        loginResult: LoginResult
    ) {
        // Starts as the attempted id. It is replaced by the result's effective id when that id is
        // present and non-empty.
        var resultId = tryId

        try {
            if (!loginResult.mAccountInfo.mEffectiveId.isNullOrEmpty()) {
                resultId = loginResult.mAccountInfo.mEffectiveId
            }
        } catch (e: Exception) {
            NidLog.w("NidLoginProcess", e)
        }

        // 결과처리
        if (loginResult.isLoginSuccess) {
            if (loginType.isSimpleLogin()) {
                val isOtherSigningApp = NLoginConfigurator.isOtherSigningApp()
                if (isOtherSigningApp) {
                    NidLog.d("NidLoginProcess", "isOtherSigningApp is true")
                } else {
                    NidLog.d("NidLoginProcess", "isOtherSigningApp is false")
                    saveSimpleLoginAccount(context, loginType, loginResult, resultId)
                }
                saveIsConfident(context, loginType, loginResult)

                // For enum constants, identity comparison gives the same answer as equals.
                if (LoginType.GET_TOKEN === loginType || LoginType.TOKEN === loginType) {
                    NidLoginPreferenceManager.setLastSuccessSimpleId(resultId)
                }
            }
        } else if (loginResult.isLoginFail) {
            if (loginType.isMakeTokenInvalidWhenAuthFail()) {
                if (LoginResult.LoginResultType.OAUTH_FAULT == loginResult.mLoginResultInfo.mResultCode) {
                    // invalidate oauth token
                    NidAccountManager.invalidateToken(resultId)
                }
            }
        }

        // 로그인 결과를 전달하기 위해 브로드캐스트합니다.
        if (loginType.isSaveResult()) {
            // The intent is restricted to this package. A send failure is only logged, so the
            // backup step below still runs.
            try {
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    Intent("com.nhn.android.nid.login.finished").setPackage(context.packageName)
                )
            } catch (e: Exception) {
                NidLog.w("NidLoginProcess", e)
            }
        }

        // 로그인에 성공한 경우 백업 처리를 추가합니다.
        if (loginResult.isLoginSuccess && loginType != LoginType.BS_TOKEN_LOGIN) {
            // Runs after the broadcast, for every successful login except BS_TOKEN_LOGIN.
            NidLoginManager.backup()
        }
    }

    fun notifyLoginStarted(context: Context, loginType: LoginType, tryId: String?) {
        // 로그인 시작을 브로드캐스트합니다.
        if (loginType.isSaveResult()) {
            try {
                val intent = Intent("com.nhn.android.nid.login.started")
                val loginManager = NidLoginManager
                // Extras are attached only when someone is already logged in. Otherwise the intent
                // goes out with no extras.
                if (loginManager.isLoggedIn()) {
                    val effId: String? = loginManager.getEffectiveId()
                    intent.putExtra("id", effId)
                    val encId: String? = loginManager.getNaverFullId()
                    intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(encId))
                    // tryId is first stripped of the Naver email form, then reduced to its
                    // effective id.
                    intent.putExtra("try_id", NaverAccount.getEffectiveIdFromFullId(
                            NaverAccount.getRidOfNaverEmail(tryId)))
                    val cookie: String? = loginManager.getCookie()
                    intent.putExtra("cookie", cookie)
                }
                intent.setPackage(context.packageName)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            } catch (e: Exception) {
                NidLog.w("NidLoginProcess", e)
            }
        }
        if (loginType.isSimpleLogin()) {
            // tryId may be null; it is stored as given.
            NidLoginPreferenceManager.setLastTrySimpleId(tryId)
        }
    }

    @Keep
    fun getLoginSuccessMessage(context: Context): String {
        // A null id becomes "". For example, "abcdefgh" becomes "abcdef...", while ids of six
        // characters or fewer are used unchanged.
        var id = NidLoginManager.getEffectiveId() ?: ""
        val id6 = if (id.length > 6) id.substring(0, 6) + "..." else id
        return String.format(
            context.getString(R.string.nid_simple_toast_login_success), id6)
    }

    // 로그인 결과를 분석해서 회원의 신뢰적인 아이디 여부를 체크한다.
    private fun saveIsConfident(context: Context, loginType: LoginType, result: LoginResult) {
        // If the result carries a non-empty confident id, that id is stored together with the
        // effective id and the method returns.
        var effId: String? = null
        var confidentId: String? = null
        try {
            confidentId = result.mAccountInfo.mConfidentId
            if (!confidentId.isNullOrEmpty()) {
                effId = result.mAccountInfo.mEffectiveId
                setConfidentId(context, effId, confidentId)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a confident id in the result, only SNS_LOGIN asks the server, sending the whole
        // account list. The callback adds nothing beyond the base class's handling.
        if (LoginType.SNS_LOGIN === loginType) {
            NaverNidConnection().requestCheckConfidentId(context, true,
                NidAccountManager.getAccountList(), false,
                object : CheckConfidentIdCallback(context) {
                    override fun onResult(result: ResponseData) {
                        super.onResult(result)
                    }
                })
        }
    }

    private fun saveSimpleLoginAccount(
        context: Context, loginType: LoginType, result: LoginResult,
        accountId: String?
    ) {
        // Proceeds only when the login type saves simple tokens and the account manager accepts
        // this account id.
        if (loginType.isSaveSimpleToken() && NidAccountManager.isAbleAddingSimpleLoginAccount(
                context, accountId)) {
            val loginResultInfo = result.mLoginResultInfo
            var token: String? = loginResultInfo.mResultToken
            var tokenSecret: String? = loginResultInfo.mResultTokenSecret

            // Tokens are never printed, only whether each one is empty.
            if (LoginDefine.DEVELOPER_VERSION) {
                NidLog.d("NidLoginProcess", "loginType:" + loginType
                    + ", token:" + (if (token.isNullOrEmpty()) "empty" else "***")
                    + ", tokensecret:" + (if (tokenSecret.isNullOrEmpty()) "empty" else "***"))
            }
            try {
                // add simple login account
                if (token.isNullOrEmpty()) {
                    // The token is taken from the result, then from the token already stored for
                    // the account, then from the "EmptyBy" + SVC + "_" + VERSION placeholder. The
                    // secret below follows the same order, so setAccountOnManager never receives
                    // an empty value.
                    token = NidAccountManager.getToken(accountId)
                }
                if (token.isNullOrEmpty()) {
                    token = "EmptyBy" + LoginDefine.SVC + "_" + LoginDefine.VERSION
                }
                if (tokenSecret.isNullOrEmpty()) {
                    tokenSecret = NidAccountManager.getTokenSecret(accountId)
                }
                if (tokenSecret.isNullOrEmpty()) {
                    tokenSecret = "EmptyBy" + LoginDefine.SVC + "_" + LoginDefine.VERSION
                }

                NidAccountManager.setAccountOnManager(context, accountId, token, tokenSecret)
                if (LoginType.BS_TOKEN_LOGIN === loginType) {
                    // Accounts restored through BS_TOKEN_LOGIN are additionally marked as
                    // restored.
                    NidAccountManager.setRestoredBST(accountId)
                }
            } catch (e: SecurityException) {
                NidLog.w("NidLoginProcess", e)
                val suffix = context.getString(R.string.nid_simple_id_security_exception)
                val security_exception_prefix = String.format(
                    suffix, NidAccountManager.getAuthenticatorAppName(context)
                )
                NidAppContext.toast(security_exception_prefix)
            }
        }
    }
}
