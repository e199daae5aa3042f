/*
 * Every value lives in one private SharedPreferences file, opened on each call through
 * NidAppContext and written only through edit. setLoginResult stores the serialized result
 * together with four account keys and clears all five on null, so the account getters follow the
 * last stored result until a setter changes one of them. Unset keys read as null, false or 0,
 * except need_sso_login, which defaults to true, and the two login-type getters, which give NONE.
 * getRSAKey falls back to a key built from the app context when the stored name or public key is
 * empty.
 */
package com.navercorp.nid.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.crypto.RSAKey
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * Login state kept across runs: the current login result and account, the last tried and last
 * successful login, the RSA key of the server and the times of periodic requests.
 */
object NidLoginPreferenceManager {

    private const val TAG = "NidLoginPreferenceManager"
    /**
     * This is the name of the one preferences file that holds every key below; renaming it would
     * leave the values already saved on devices unread.
     */
    private const val PREF = "NidLoginPreference"

    /**
     * The file is fetched on each call rather than cached; Android returns the same instance for a
     * given file name within a process.
     */
    private fun pref(): SharedPreferences = NidAppContext.ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE)
    /**
     * apply() updates the in-memory values at once and writes the file asynchronously, so a read
     * right after a set sees the new value, but a crash before the write can lose it.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) = pref().edit().apply(block).apply()

    // region login result
    /** The last successful login, or null after a logout. */
    @JvmStatic
    fun getLoginResult(): LoginResult? {
        val json = pref().getString("login_result", null) ?: return null
        // A stored string that no longer parses as a LoginResult yields null instead of an
        // exception.
        return runCatching { Gson().fromJson(json, LoginResult::class.java) }.getOrNull()
    }

    @JvmStatic
    fun setLoginResult(result: LoginResult?) {
        // All five keys change in one edit, so a reader never sees a result without its matching
        // account fields.
        edit {
            if (result == null) {
                remove("login_result")
                remove("account_effective_id")
                remove("account_full_id")
                remove("account_id_no")
                remove("account_id_type")
            } else {
                // Only the result info and account info are copied into a fresh LoginResult before
                // serializing, so any other fields of the passed result are not stored.
                val stored = LoginResult().apply {
                    mLoginResultInfo = result.mLoginResultInfo
                    mAccountInfo = result.mAccountInfo
                }
                putString("login_result", Gson().toJson(stored))
                // These copies let the account getters read single fields without parsing the
                // JSON. setAccountInfoEffectiveId and setAccountInfoNaverFullId can later make
                // them differ from the stored result.
                putString("account_effective_id", result.mAccountInfo.mEffectiveId)
                putString("account_full_id", result.mAccountInfo.mNaverFullId)
                putString("account_id_no", result.mAccountInfo.mIdNo)
                putString("account_id_type", result.mAccountInfo.mIdType)
            }
        }
    }

    /** The result of a login through the modal screens, stored in the same form. */
    @JvmStatic
    fun setNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        val result = LoginResult()
        result.setLoginResultCode(loginInfo.code)
        result.mLoginResultInfo.mResultText = loginInfo.text
        result.mLoginResultInfo.mResultTitle = loginInfo.title
        result.mLoginResultInfo.mInAppViewUrl = loginInfo.inAppView
        result.mLoginResultInfo.mRedirectUrl = loginInfo.redirectUrl
        result.mAccountInfo.mEffectiveId = userInfo.effectiveId
        result.mAccountInfo.mNaverFullId = userInfo.naverFullId
        result.mAccountInfo.mIdNo = userInfo.idNo
        result.mAccountInfo.mIdType = userInfo.idType
        result.mAccountInfo.mConfidentId = userInfo.confidentialId
        // Only a successful login replaces the stored result. A failed one keeps the previous
        // result and account keys, but same_login_env is still written, in a second edit.
        if (loginInfo.isLoginSuccess()) setLoginResult(result)
        edit { putBoolean("same_login_env", userInfo.isSameLoginEnv) }
    }

    /**
     * These read the copies written by setLoginResult and return null after it is given null.
     */
    @JvmStatic fun getAccountInfoEffectiveId(): String? = pref().getString("account_effective_id", null)
    @JvmStatic fun setAccountInfoEffectiveId(value: String?) = edit { putString("account_effective_id", value) }
    @JvmStatic fun getAccountInfoNaverFullId(): String? = pref().getString("account_full_id", null)
    @JvmStatic fun setAccountInfoNaverFullId(value: String?) = edit { putString("account_full_id", value) }
    @JvmStatic fun getAccountInfoIdNo(): String? = pref().getString("account_id_no", null)
    @JvmStatic fun getAccountInfoIdType(): String? = pref().getString("account_id_type", null)
    @JvmStatic fun isSameLoginEnv(): Boolean = pref().getBoolean("same_login_env", false)
    // endregion

    // region last login
    @JvmStatic
    fun getLastTryLoginType(): LoginType =
        LoginType.fromString(pref().getString("last_try_login_type", null)) ?: LoginType.NONE

    /**
     * Null is stored as NONE's value, so getLastTryLoginType returns NONE whether the type was
     * cleared or never set; a stored string for which fromString returns null also reads as NONE.
     */
    @JvmStatic
    fun setLastTryLoginType(type: LoginType?) = edit { putString("last_try_login_type", (type ?: LoginType.NONE).value) }

    @JvmStatic fun getLastTryLoginId(): String? = pref().getString("last_try_login_id", null)
    @JvmStatic fun setLastTryLoginId(id: String?) = edit { putString("last_try_login_id", id) }

    /** The id and type of the login that was just tried. */
    @JvmStatic
    fun setLastLoginData(id: String?, type: LoginType?) {
        setLastTryLoginId(id)
        setLastTryLoginType(type)
    }

    /**
     * The type is stored by enum name. A missing or unknown name falls back to NONE, because
     * valueOf throws and runCatching turns the exception into the default.
     */
    @JvmStatic
    fun getLastLoginFailed(): LoginFailType =
        runCatching { LoginFailType.valueOf(pref().getString("last_login_failed", null) ?: "NONE") }.getOrDefault(LoginFailType.NONE)

    @JvmStatic fun setLastLoginFailed(type: LoginFailType?) = edit { putString("last_login_failed", (type ?: LoginFailType.NONE).name) }
    @JvmStatic fun getLastLoginSuccessId(): String? = pref().getString("last_login_success_id", null)
    @JvmStatic fun setLastLoginSuccessId(id: String?) = edit { putString("last_login_success_id", id) }
    @JvmStatic fun setLastLoginSuccessTimestamp(time: Long) = edit { putLong("last_login_success_timestamp", time) }
    @JvmStatic fun getLastTrySimpleId(): String? = pref().getString("last_try_simple_id", null)
    @JvmStatic fun setLastTrySimpleId(id: String?) = edit { putString("last_try_simple_id", id) }
    @JvmStatic fun getLastSuccessSimpleId(): String? = pref().getString("last_success_simple_id", null)
    @JvmStatic fun setLastSuccessSimpleId(id: String?) = edit { putString("last_success_simple_id", id) }

    /** Whether the next ssoLogin should try a login at once (set after a failure of the app's login). */
    @JvmStatic fun getNeedSSOLogin(): Boolean = pref().getBoolean("need_sso_login", true)
    /**
     * Writing true restores the fresh-install state, since the getter defaults to true.
     */
    @JvmStatic fun setNeedSSOLogin(value: Boolean) = edit { putBoolean("need_sso_login", value) }
    // endregion

    // region periodic requests
    /** Seconds of the last successful cookie refresh. */
    @get:JvmName("lastReqRefreshTimeValue")
    @set:JvmName("lastReqRefreshTimeValue")
    var lastReqRefreshTime: Long
        get() = getLastReqRefreshTime()
        set(value) = setLastReqRefreshTime(value)

    /**
     * The property above and these two methods share one key. The property's JVM names differ so
     * Java sees both without a clash.
     */
    @JvmStatic fun getLastReqRefreshTime(): Long = pref().getLong("last_req_refresh_time", 0L)
    @JvmStatic fun setLastReqRefreshTime(value: Long) = edit { putLong("last_req_refresh_time", value) }

    /** Milliseconds of the last confident-id check. */
    var lastReqCheckConfidentId: Long
        get() = pref().getLong("last_req_check_confident_id", 0L)
        set(value) = edit { putLong("last_req_check_confident_id", value) }

    /** Key sending of the OTP registration: the value being sent, and the one last sent. */
    var keySendingNow: String?
        get() = pref().getString("key_sending_now", null)
        set(value) = edit { putString("key_sending_now", value) }

    /**
     * Setting null removes the key, because putString with null acts as remove, so the getter
     * returns null again.
     */
    var keySendingDone: String?
        get() = pref().getString("key_sending_done", null)
        set(value) = edit { putString("key_sending_done", value) }

    @JvmStatic fun isPasskeySucceed(): Boolean = pref().getBoolean("passkey_succeed", false)
    @JvmStatic fun setPasskeySucceed(value: Boolean) = edit { putBoolean("passkey_succeed", value) }
    // endregion

    // region rsa key
    @JvmStatic
    fun getRSAKey(): RSAKey = RSAKey(
        pref().getString("rsa_key_name", null),
        pref().getString("rsa_exponent", null),
        pref().getString("rsa_public_key", null),
    ).takeIf { it.publicKeyName.isNotEmpty() && it.publicKey.isNotEmpty() } ?: RSAKey(NidAppContext.ctx)

    /**
     * The issue time is written in the same edit as the key, so getRsaKeyIssueTime matches the
     * stored key. A null name, exponent or public key removes that key.
     */
    @JvmStatic
    fun setRSAKey(keyName: String?, exponent: String?, publicKey: String?, issueTime: Long) = edit {
        putString("rsa_key_name", keyName)
        putString("rsa_exponent", exponent)
        putString("rsa_public_key", publicKey)
        putLong("rsa_issue_time", issueTime)
    }

    @JvmStatic fun getRsaKeyIssueTime(): Long = pref().getLong("rsa_issue_time", 0L)
    // endregion

    /**
     * Moves values of older SDK versions to this store; there is nothing to move from versions that
     * wrote this store themselves, so the callback just finishes.
     */
    @JvmStatic
    fun checkNeedMigration(callback: NaverLoginSdk.MigrationCallback?) {
        // The callback finishes at once on the caller's thread; with a null callback the call only
        // logs.
        NidLog.d(TAG, "checkNeedMigration()")
        callback?.onFinish()
    }
}
