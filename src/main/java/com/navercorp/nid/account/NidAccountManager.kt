package com.navercorp.nid.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import org.json.JSONObject

/**
 * Simple-login accounts: each logged-in id whose token the user kept, stored in the system account
 * store with its OAuth token, token secret and creation time. A token marked invalid (the server
 * refused it) stays until the account is removed, but no token login is tried with it.
 */
object NidAccountManager {

    private const val TAG = "NidAccountManager"
    private const val MAX_ACCOUNTS = 3
    private const val PREF = "NidAccountManager"
    private const val KEY_CONFIDENT_MAP = "confident_id_map"

    private val ctx: Context get() = NidAppContext.ctx
    private fun manager(): AccountManager = AccountManager.get(ctx)
    private fun accounts(): Array<Account> =
        runCatching { manager().getAccountsByType(AccountDefine.ACCOUNT_TYPE) }.getOrDefault(emptyArray())
    private fun find(id: String?): Account? = accounts().firstOrNull { it.name == id }
    private fun pref() = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE)

    @JvmStatic
    fun init() {
        NidLog.d(TAG, "init() | accounts : ${accounts().size}")
    }

    @JvmStatic
    fun getAccountList(): ArrayList<String>? = ArrayList(accounts().map { it.name })

    @JvmStatic
    fun getAccountCount(): Int = accounts().size

    @JvmStatic
    fun getAccountListWithoutTarget(targetId: String?): List<String> = accounts().map { it.name }.filter { it != targetId }

    @JvmStatic
    fun getSSOAccountId(): String? = accounts().firstOrNull { isValidToken(it.name) }?.name

    @JvmStatic
    fun getToken(id: String?): String? = find(id)?.let { manager().getUserData(it, AccountDefine.KEY_TOKEN) }

    @JvmStatic
    fun getTokenSecret(id: String?): String? = find(id)?.let { manager().getUserData(it, AccountDefine.KEY_TOKEN_SECRET) }

    @JvmStatic
    fun getTokenCreatedTimeStamp(id: String?): Long =
        find(id)?.let { manager().getUserData(it, AccountDefine.KEY_TOKEN_CREATED)?.toLongOrNull() } ?: 0L

    /** A token that exists and that the server has not refused. */
    @JvmStatic
    fun isValidToken(id: String?): Boolean {
        val account = find(id) ?: return false
        return !getToken(id).isNullOrEmpty() && manager().getUserData(account, AccountDefine.KEY_TOKEN_VALID) != "n"
    }

    @JvmStatic
    fun invalidateToken(id: String?) {
        val account = find(id) ?: return
        manager().setUserData(account, AccountDefine.KEY_TOKEN_VALID, "n")
    }

    /** Stores the account with its new token; an existing account of the id gets the new token. */
    @JvmStatic
    fun setAccountOnManager(context: Context?, id: String?, token: String?, tokenSecret: String?): Boolean {
        if (id.isNullOrEmpty() || token.isNullOrEmpty()) return false
        val am = manager()
        val account = find(id) ?: Account(id, AccountDefine.ACCOUNT_TYPE).also {
            if (!am.addAccountExplicitly(it, null, null)) return false
        }
        am.setUserData(account, AccountDefine.KEY_TOKEN, token)
        am.setUserData(account, AccountDefine.KEY_TOKEN_SECRET, tokenSecret)
        am.setUserData(account, AccountDefine.KEY_TOKEN_CREATED, (System.currentTimeMillis() / 1000L).toString())
        am.setUserData(account, AccountDefine.KEY_TOKEN_VALID, "y")
        return true
    }

    @JvmStatic
    fun isAbleAddingSimpleLoginAccount(context: Context?): Boolean = getAccountCount() < MAX_ACCOUNTS

    /** An id already stored can always take a new token; a new id only while there is room. */
    @JvmStatic
    fun isAbleAddingSimpleLoginAccount(context: Context?, id: String?): Boolean =
        find(id) != null || isAbleAddingSimpleLoginAccount(context)

    @JvmStatic
    @JvmOverloads
    fun removeAccount(
        activity: Activity?,
        id: String?,
        removeAll: Boolean,
        callback: AccountManagerCallback<Boolean>? = null,
        bundleCallback: AccountManagerCallback<Bundle>? = null,
        handler: Handler? = null,
    ) {
        val account = find(id) ?: run {
            NidLog.d(TAG, "removeAccount() | no account : $id")
            return
        }
        val am = manager()
        if (callback != null) {
            @Suppress("DEPRECATION")
            am.removeAccount(account, callback, handler)
        } else {
            am.removeAccount(account, activity, bundleCallback, handler)
        }
    }

    @JvmStatic
    fun getAuthenticatorPackageName(context: Context?): String? = runCatching {
        manager().authenticatorTypes.firstOrNull { it.type == AccountDefine.ACCOUNT_TYPE }?.packageName
    }.getOrNull() ?: context?.packageName

    @JvmStatic
    fun getAuthenticatorAppName(context: Context?): String {
        val pkg = getAuthenticatorPackageName(context) ?: return ""
        return runCatching {
            val pm = context!!.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
        }.getOrDefault(pkg)
    }

    /** Whether the account store's app lives on internal storage (accounts on SD cards vanish). */
    @JvmStatic
    fun isAnyAuthenticatorOnInternalMem(context: Context?): Boolean = runCatching {
        val pkg = getAuthenticatorPackageName(context) ?: return true
        val info = context!!.packageManager.getApplicationInfo(pkg, 0)
        info.flags and android.content.pm.ApplicationInfo.FLAG_EXTERNAL_STORAGE == 0
    }.getOrDefault(true)

    /** Simple login is usable once the account store could be read. */
    @JvmStatic
    fun isSimpleLoginVerified(context: Context?): Boolean = runCatching { manager().getAccountsByType(AccountDefine.ACCOUNT_TYPE); true }.getOrDefault(false)

    /** An id stored by another app of the same store, which this app may show but not delete. */
    @JvmStatic
    fun isSharedLoginId(id: String?): Boolean {
        val account = find(id) ?: return false
        return manager().getUserData(account, AccountDefine.KEY_SHARED) == "y"
    }

    @JvmStatic
    fun hasConfidentId(): Boolean = confidentMap().values.any { it == "y" }

    @JvmStatic
    fun hasConfidentId(id: String?): Boolean = confidentMap()[id] == "y"

    /** Replaces the map id -> "y"/"n" of ids the server holds as confident. */
    @JvmStatic
    fun setHasConfidentId(context: Context?, map: Map<String, String?>) {
        val json = JSONObject()
        map.forEach { (k, v) -> json.put(k, v ?: "n") }
        pref().edit().putString(KEY_CONFIDENT_MAP, json.toString()).apply()
    }

    /** Records one id's confident state; without other accounts the map holds only this id. */
    @JvmStatic
    fun setHasConfidentId(context: Context?, id: String?, isLoginSuccess: Boolean, confidentId: String?, keepOthers: Boolean) {
        if (id.isNullOrEmpty()) return
        val map = if (keepOthers) confidentMap().toMutableMap() else mutableMapOf()
        map[id] = if (isLoginSuccess && !confidentId.isNullOrEmpty()) "y" else "n"
        setHasConfidentId(context, map)
    }

    private fun confidentMap(): Map<String, String> {
        val text = pref().getString(KEY_CONFIDENT_MAP, null) ?: return emptyMap()
        return runCatching {
            val json = JSONObject(text)
            json.keys().asSequence().associateWith { json.optString(it) }
        }.getOrDefault(emptyMap())
    }

    @JvmStatic
    fun isRestoredBST(id: String?): Boolean = find(id)?.let { manager().getUserData(it, AccountDefine.KEY_RESTORED_BST) == "y" } ?: false

    @JvmStatic
    fun setRestoredBST(id: String?) {
        find(id)?.let { manager().setUserData(it, AccountDefine.KEY_RESTORED_BST, "y") }
    }

    @JvmStatic
    fun isAgreedUreConsent(id: String?, key: String): Boolean = find(id)?.let { manager().getUserData(it, key) == "true" } ?: false

    @JvmStatic
    fun setAgreedUreConsent(id: String?, key: String, value: String) {
        find(id)?.let { manager().setUserData(it, key, value) }
    }
}
